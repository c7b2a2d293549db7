/*
 * Inflates the launcher layout through its view binding with AppTheme applied and checks two
 * button labels, all without starting MainActivity.
 */
package com.welnotra.code;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.welnotra.code.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainLayoutTest {

    /** MainActivity itself closes the app here (its integrity check fails), so only its layout is bound. */
    @Test
    public void launcherLayoutBindsEveryToolButton() {
        // The layout is inflated with AppTheme applied, as it would be inside the activity.
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(context));
        assertEquals("进制转换", binding.btnRadix.getText().toString());
        assertEquals("反汇编", binding.btnBin.getText().toString());
    }
}
