package com.prilefen.trn.dto;

/**
 * EventBus event that asks the "did the POS pay?" sheet (PosNotRespondFragment) to close.
 */
public class ClosePosDialog {
    private final boolean close;

    public ClosePosDialog(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }
}
