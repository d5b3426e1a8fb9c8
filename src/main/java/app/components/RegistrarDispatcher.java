/*
 * InstanceFactory that creates a Firebase registrar object from the given EditTextFocusRunnable,
 * with the registrar chosen by the kind fixed at construction. The shared TRANSPORT and MESSAGING
 * instances cover the two choices.
 */
package app.components;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import components.EditTextFocusRunnable;
import components.InstanceFactory;

public final class RegistrarDispatcher implements InstanceFactory {
    public static final RegistrarDispatcher TRANSPORT = new RegistrarDispatcher(0);
    public static final RegistrarDispatcher MESSAGING = new RegistrarDispatcher(1);
    public final int kind;

    public RegistrarDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(EditTextFocusRunnable editTextFocusRunnable) {
        switch (this.kind) {
            case 0:
                return TransportRegistrar.a(editTextFocusRunnable);
            // Any kind other than 0 gives the messaging registrar, not only kind 1.
            default:
                return FirebaseMessagingRegistrar.a(editTextFocusRunnable);
        }
    }
}
