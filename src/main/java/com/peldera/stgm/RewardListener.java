package com.peldera.stgm;

import android.content.Context;

/**
 * The game's reward for a finished rewarded video.
 */
public interface RewardListener {
    /**
     * context is the activity the video network was showing on.
     */
    void reward(Context context);
}
