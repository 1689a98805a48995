/*
 * Checks under Robolectric that the R constants match the packaged resources. It reads R by
 * reflection, so each new resource is exercised without editing the tests. The checks are that
 * each constant resolves back to its own type and name, that layouts, drawables, animations and
 * XML files load, that strings are non-empty, and that colours, dimensions and styles resolve or
 * apply. The manifest's application label, icon and theme must equal the expected constants.
 */
package com.calladex.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyConstantNamesTheResourceOfItsTypeAndName() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The expected name is package, nested class name and field name, so
                // R.string.app_name must resolve to com.calladex.gdt:string/app_name.
                assertEquals("com.calladex.gdt:" + type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // Counts every constant across all nested R classes, so adding or removing any resource
        // fails here until the total is updated.
        assertEquals(292, count);
    }

    @Test
    public void layoutsInflateAndDrawablesAnimationsAndXmlLoad() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field field : R.layout.class.getFields()) {
            // Each layout gets a fresh parent and is attached to it, so root layout parameters are
            // generated from a real parent.
            inflater.inflate(field.getInt(null), new FrameLayout(context), true);
        }
        for (Field field : R.drawable.class.getFields()) {
            context.getDrawable(field.getInt(null));
        }
        for (Field field : R.anim.class.getFields()) {
            AnimationUtils.loadAnimation(context, field.getInt(null));
        }
        for (Field field : R.xml.class.getFields()) {
            XmlResourceParser parser = resources.getXml(field.getInt(null));
            // Draining the parser to the end forces the whole file to be read, so a malformed file
            // throws.
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            }
        }
    }

    @Test
    public void valuesResolveAndStylesApply() throws Exception {
        for (Field field : R.string.class.getFields()) {
            // The field name is the failure message, identifying which string is empty.
            assertFalse(field.getName(), resources.getString(field.getInt(null)).isEmpty());
        }
        for (Field field : R.color.class.getFields()) {
            resources.getColor(field.getInt(null), null);
        }
        for (Field field : R.dimen.class.getFields()) {
            resources.getDimension(field.getInt(null));
        }
        for (Field field : R.style.class.getFields()) {
            // Each style is applied to a new theme so earlier styles cannot mask a broken one.
            resources.newTheme().applyStyle(field.getInt(null), true);
        }
        // Indexes 0 and 1 below follow this array's order; an unset attribute returns the default
        // 0 and fails the comparison.
        TypedArray animations = context.obtainStyledAttributes(R.style.p_auto_anim,
                new int[] {android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
        assertEquals(R.anim.p_auto_enter_anim, animations.getResourceId(0, 0));
        assertEquals(R.anim.p_auto_out_anim, animations.getResourceId(1, 0));
    }

    @Test
    public void applicationTakesLabelIconAndThemeFromR() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.only_app_icon, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }
}
