package com.solvalio;

/**
 * Stand-in for the host's AdLoadState: the host program (a Solvalio ad manager) can't be had here.
 * The state of the SDK or of one ad format, with the number the host reads through toInt().
 */
public enum AdLoadState {
    NONE(0),
    WAITING(1),
    LOADING(2),
    LOADED(3),
    FAILED(4);

    private final int value;

    AdLoadState(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
