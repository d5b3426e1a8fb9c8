package com.artifex.mupdfdemo;

/**
 * Component entry point that injects dependencies into a MuPDFActivity.
 */
public interface MuPDFActivity_GeneratedInjector {
   /**
    * Takes the activity whose injected members are to be filled.
    */
   void injectMuPDFActivity(MuPDFActivity activity);
}
