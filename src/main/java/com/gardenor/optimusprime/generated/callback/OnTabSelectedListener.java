package com.gardenor.optimusprime.generated.callback;

/**
 * Forwards onTabSelected to the binding that created it, with the source id that tells the binding which
 * expression to run.
 */
public final class OnTabSelectedListener implements com.gardenor.optimusprime.utils.OnTabSelectedListener {
    final Listener mListener;
    final int mSourceId;
    public OnTabSelectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onTabSelected(int callbackArg_0) {
        mListener._internalCallbackOnTabSelected(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnTabSelected(int sourceId , int callbackArg_0);
    }
}
