/*
 * Pairs a message with a TYPE. The three constructors differ only in the static type of the
 * message: an int becomes a boxed Integer and a String stays a String. Callers must check which
 * one getErrorMsg returns.
 */
package com.braveza.vos;

/**
 * A result or error handed from the repositories to the screens. The message is either a string
 * resource id (Integer) or a ready text (String); BaseActivity.getErrorMessage resolves both.
 */
public class ErrorVO {

    /**
     * Screens switch on the type: ERROR, POSITIVE and DIALOG.
     */
    public enum TYPE {
        ERROR, NEUTRAL, POSITIVE, DIALOG, EXPIRED, REQ_CUSTOMIZED_ERROR, RSP_CUSTOMIZED_ERROR
    }

    /**
     * Holds an Integer, a String or whatever the Object constructor was handed, including null.
     */
    public Object errorMsg;

    public TYPE errorType;

    public ErrorVO(int errorMsg, TYPE errorType) {
        this.errorMsg = errorMsg;
        this.errorType = errorType;
    }

    public ErrorVO(String errorMsg, TYPE errorType) {
        this.errorMsg = errorMsg;
        this.errorType = errorType;
    }

    /** A message that is either a resource id or a text, as another result carries it. */
    public ErrorVO(Object errorMsg, TYPE errorType) {
        this.errorMsg = errorMsg;
        this.errorType = errorType;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public TYPE getErrorType() {
        return errorType;
    }
}
