/*
 * Recharge form flows beyond the basics. Switching from DTH back to mobile restores top-up and
 * recharges with the prepaid operator chosen earlier. A circle lookup leaves the form filled, and
 * its error toasts only once. The plans sheet lists plans by type, and picking one closes it.
 * Dialogs and toasts are read through Robolectric shadows.
 */
package com.app.life_good.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.app.life_good.R;
import com.app.life_good.model.Recharge;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.fragments.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home recharge form: mobile and DTH, the circle lookup and the plans sheet. */
public class RechargeTest extends HomeBase {

    @Test
    public void backToMobileOffersPostpaidAndRechargesTheOperatorShown() {
        MainActivity main = home("asha");
        HomeFragment f = frag(main, HomeFragment.class);
        View v = f.requireView();
        // AR is chosen before switching to DTH and picking TSK. The recharge below must use AR,
        // not the DTH operator.
        HomeJobsTest.select(f, R.id.spinnerOperatorPrepaid, 1, "AR");
        v.findViewById(R.id.dth_recharge).performClick();
        HomeJobsTest.select(f, R.id.spinnerOperatorDth, 2, "TSK");
        v.findViewById(R.id.mobile_recharge).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.select_pre_postpaid).getVisibility());
        // Returning to mobile shows the prepaid/postpaid choice again with top-up selected.
        assertTrue(((RadioButton) v.findViewById(R.id.radioTopup)).isChecked());

        ((EditText) v.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        ((EditText) v.findViewById(R.id.edtAmount)).setText("10");
        v.findViewById(R.id.btn_proceed_recharge).performClick();
        waitUntil(() -> "Recharge of Rs 10 for 9876543210 successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("AR", get("front/auth/get/rechage/history").getAsJsonArray("recharge_detail").get(0).getAsJsonObject().get("operator").getAsString());
        v.findViewById(R.id.radioPostpaid).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.spinnerOperatorPostpaid).getVisibility());
    }

    @Test
    public void circleLookupLeavesTheFormAndEachErrorShowsOnce() {
        MainActivity main = home("asha");
        HomeFragment f = frag(main, HomeFragment.class);
        View v = f.requireView();
        HomeJobsTest.select(f, R.id.spinnerOperatorPrepaid, 1, "AR");
        ((EditText) v.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        ((EditText) v.findViewById(R.id.edtAmount)).setText("10");
        // The toast record is cleared so the counts below start from zero.
        ShadowToast.reset();
        f.onGetCirclesClicked("9876543210");
        Dialog loader = ShadowDialog.getLatestDialog();
        // A valid lookup shows a loader dialog. After it hides, the number is still in the field
        // and no toast appeared.
        waitUntil(() -> !loader.isShowing());
        assertEquals("9876543210", text(v, R.id.edtMobileNumber));
        assertEquals(0, ShadowToast.shownToastCount());

        f.onGetCirclesClicked("12345");
        // A five-digit number gives exactly one validation toast.
        waitUntil(() -> "Enter a valid 10 digit mobile number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
        v.findViewById(R.id.btn_proceed_recharge).performClick();
        waitUntil(() -> "Recharge of Rs 10 for 9876543210 successful".equals(ShadowToast.getTextOfLatestToast()));
        // The success toast makes two in total, so the lookup error was not shown again.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", text(v, R.id.edtMobileNumber));
    }

    @Test
    public void plansSheetListsPlansByTypeAndPickingOneClosesIt() {
        MainActivity main = home("asha");
        HomeFragment f = frag(main, HomeFragment.class);
        // Asks for plans with these values. The sheet appears asynchronously, so plans() is polled
        // until it returns.
        f.onGetRechargePlans(new Recharge("9876543210", "DL", "AR", "TUP", null));
        waitUntil(() -> plans() != null && plans().getChildCount() == 2);
        BottomSheetDialog sheet = sheet();
        assertTrue(visibleTexts(plans()).containsAll(java.util.List.of("1 GB/day, unlimited calls", "1.5 GB/day, unlimited calls")));
        // Switching to the 3G type replaces the two default plans with one "12 GB data" plan.
        sheet.findViewById(R.id.tv3G).performClick();
        waitUntil(() -> plans().getChildCount() == 1 && visibleTexts(plans()).contains("12 GB data"));
        plans().getChildAt(0).findViewById(R.id.tvAmount).performClick();
        assertFalse(sheet.isShowing());
        // Tapping a plan's amount closes the sheet and copies 98 into the fragment's recharge.
        assertEquals("98", f.getRecharge().getAmount());
    }

    private static BottomSheetDialog sheet() {
        // Returns the first BottomSheetDialog shown, or null when none has been shown yet.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof BottomSheetDialog) return (BottomSheetDialog) d;
        return null;
    }

    private static RecyclerView plans() {
        return sheet() == null ? null : sheet().findViewById(R.id.rvPlans);
    }
}
