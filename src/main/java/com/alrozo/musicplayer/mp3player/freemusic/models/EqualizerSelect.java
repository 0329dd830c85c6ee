/*
 * Describes one equalizer preset entry: an icon resource id, a name, active and selected flags,
 * and an array of values.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

public class EqualizerSelect {
    private int img_icon;
    private String name;
    private boolean active = false;
    private boolean select = false;
    /**
     * Shared by reference: the constructor, getValue and setValue all hand over the same array, so
     * changing its elements changes this entry.
     */
    private int[] value;
    /**
     * Leaves the name and value null, the icon 0 and both flags false until they are set.
     */
    public EqualizerSelect(){

    }
    public EqualizerSelect(int img_icon, String name, boolean active, boolean select,int[]value) {
        this.img_icon = img_icon;
        this.name = name;
        this.active = active;
        this.select = select;
        this.value=value;
    }

    public int getImg_icon() {
        return img_icon;
    }

    public String getName() {
        return name;
    }

    public int[] getValue() {
        return value;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelect() {
        return select;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setImg_icon(int img_icon) {
        this.img_icon = img_icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setValue(int[] value) {
        this.value = value;
    }
}
