// Stand-in for the MultiSpinnerSearch library's KeyPairBoolData (com.androidbuts.multispinnerfilter),
// not the real library: one entry of the pick list with its id, name and chosen flag.
package com.androidbuts.multispinnerfilter;

public class KeyPairBoolData {

    private long id;
    private String name;
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
