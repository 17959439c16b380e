/*
 * Two-state enum with an int code, where getStatus maps 0 to Disable and any other int to Enable.
 */
package com.example.foldercleanerempty.ratingbar;

public enum  RatingStatus
{
    Disable(0),
    Enable(1);

    int mStatus;

    RatingStatus(int status) {
        this.mStatus = status;
    }

    public static RatingStatus getStatus(int status) {
        if (status == RatingStatus.Disable.mStatus) {
            return RatingStatus.Disable;
        }

        return RatingStatus.Enable;
    }
}
