/*
 * Under Robolectric, run() inflates the login layout with AppTheme applied and prints the inflated
 * root's class name, four strings, a colour and a dimension to standard output, asserting nothing.
 */
package com.calladex.gdt;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An example, not a test: a caller reaching a screen, strings, a colour and a dimension through R. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // Wrapping the application in AppTheme lets theme attribute references in the inflated
        // layout resolve against that style.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View login = LayoutInflater.from(context).inflate(R.layout.p_account_login, null);
        System.out.println(login.getClass().getName());
        System.out.println(context.getString(R.string.app_name));
        System.out.println(context.getString(R.string.p_login_username));
        System.out.println(context.getString(R.string.p_password));
        System.out.println(context.getString(R.string.p_enter_game));
        // The pattern prints the colour int as eight hex digits with alpha first, so opaque white
        // would print as #FFFFFFFF.
        System.out.println(String.format("#%08X", context.getColor(R.color.p_main_color)));
        // The dimension is converted to whole pixels at the density Robolectric emulates.
        System.out.println(context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) + "px");
    }
}
