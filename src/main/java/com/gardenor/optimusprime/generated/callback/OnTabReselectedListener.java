package com.gardenor.optimusprime.generated.callback;

/**
 * Forwards onTabReselected to the binding that created it, with the source id that tells the binding which
 * expression to run.
 */
public final class OnTabReselectedListener implements com.gardenor.optimusprime.utils.OnTabReselectedListener {
    final Listener mListener;
    final int mSourceId;
    public OnTabReselectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onTabReselected(int callbackArg_0) {
        mListener._internalCallbackOnTabReselected(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnTabReselected(int sourceId , int callbackArg_0);
    }
}
