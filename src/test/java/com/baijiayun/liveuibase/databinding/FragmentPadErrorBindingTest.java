/*
 * Inflates the pad error layout through its generated binding, sets an ErrorFragmentModel, and
 * checks that the title and content reach the main display text. The looper is idled before
 * reading, because the binding applies new variables through a scheduled rebind.
 */
package com.baijiayun.liveuibase.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import com.baijiayun.liveuibase.error.ErrorFragmentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentPadErrorBindingTest {

    @Test
    public void errorModelTextReachesTheDisplay() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // inflate goes through DataBindingUtil and DataBinderMapperImpl to the Impl
        FragmentPadErrorBinding binding = FragmentPadErrorBinding.inflate(inflater);
        // Confirms that inflate returns the generated Impl class, which holds the binding logic.
        assertTrue(binding instanceof FragmentPadErrorBindingImpl);

        ErrorFragmentModel model = new ErrorFragmentModel();
        model.setTitle("网络异常");
        model.setContent("请重试");
        binding.setErrorModel(model);
        // setErrorModel schedules a rebind instead of applying it, so the main looper must run
        // before the text is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The title and content are joined with no separator.
        assertEquals("网络异常请重试", binding.liveBaseDialogMainDisplay.getText().toString());
    }
}
