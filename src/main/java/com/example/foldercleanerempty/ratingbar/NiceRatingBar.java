package com.example.foldercleanerempty.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The five-star bar of the rating dialog; hands each new rating to an OnRatingChangedListener.
 */
public class NiceRatingBar extends RatingBar {

    public NiceRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> listener.onRatingChanged(rating));
    }
}
