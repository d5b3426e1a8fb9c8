/*
 * Unchecked exception adding no fields or constructors to RuntimeException.
 */
package common;

public final class VersionException extends RuntimeException {

}
