/*
 * Holds the title, optional subtitle and optional icon for one popup menu entry; an icon id of -1
 * means no icon, and any other id is loaded as a drawable from resources.
 */
package com.renverix.health.doctor.assitant.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class MenuItem {
    public CharSequence title;
    public CharSequence subtitle;
    public Drawable icon;

    public MenuItem(Context context, int icon, CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        if (icon == -1) {
            this.icon = null;
        } else {
            this.icon = context.getResources().getDrawable(icon);
        }

    }

    /**
     * This form leaves subtitle null.
     */
    public MenuItem(Context context, CharSequence title, int icon) {
        this.title = title;
        if (icon == -1) {
            this.icon = null;
        } else {
            this.icon = context.getResources().getDrawable(icon);
        }
    }


}
