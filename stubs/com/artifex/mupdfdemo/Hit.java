// Plain stand-in for MuPDF's tap result: what a tap on a page hit.
package com.artifex.mupdfdemo;

public enum Hit {
    Nothing, Widget, Annotation
}
