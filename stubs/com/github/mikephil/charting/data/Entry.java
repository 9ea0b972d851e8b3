// Stand-in for the MPAndroidChart library (not served by any registry): keeps the data, settings and listeners it is given; draws nothing.
package com.github.mikephil.charting.data;

/** One point of a data set: an x and a y value, plus an optional object attached by the app. */
public class Entry {

    private float x;
    private float y;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Entry copy() {
        return new Entry(x, y, data);
    }

    /** Same x, same y and the same attached object. */
    public boolean equalTo(Entry e) {
        return e != null && e.data == data && Float.compare(e.x, x) == 0 && Float.compare(e.y, y) == 0;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
