/*
 * Callback that a rating bar calls with its new float rating.
 */
package com.example.foldercleanerempty.ratingbar;

public interface OnRatingChangedListener {
    void onRatingChanged(float rating);
}
