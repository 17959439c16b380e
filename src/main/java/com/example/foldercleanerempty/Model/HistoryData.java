/*
 * Plain holder for one deletion-history row: an int id, settable only, and four strings for date,
 * time, deleted count and deleted paths.
 */
package com.example.foldercleanerempty.Model;

/**
 * One row of the deletion history, as SQLiteDatabaseHelper reads it.
 */
public class HistoryData {
    int id;
    /**
     * The tests read total back as a count such as "2" and path as paths joined by blank lines.
     */
    String date, time, total, path;

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
