/*
 * Checks what LoyaltyViewModel.useCredit returns and what credit label it leaves for three cases:
 * credit larger than the bill, credit smaller than the bill, and credit not used.
 */
package com.prilefen.trn.util;

import static org.junit.Assert.assertEquals;

import com.prilefen.trn.viewmodel.LoyaltyViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreditLabelTest {

    /**
     * Builds a view model with the bill amount as text, the customer's credit and whether credit
     * is used.
     */
    private LoyaltyViewModel bill(String amount, long credit, boolean usingCredit) {
        LoyaltyViewModel vm = new LoyaltyViewModel(RuntimeEnvironment.getApplication());
        vm.getAmount().setValue(amount);
        vm.getCustomerCredit().setValue(credit);
        vm.getUsingCredit().setValue(usingCredit);
        return vm;
    }

    @Test
    public void labelShowsTheCreditLeftOnlyWhenCreditIsMoreThanTheBill() {
        // The amount is written in Persian digits with a group separator and must parse as 3000.
        // So 5000 credit covers it all, returns 0, and the label shows 5000 − 3000 = 2000.
        LoyaltyViewModel larger = bill("۳٬۰۰۰", 5000, true);
        assertEquals(0, larger.useCredit(5000));
        assertEquals("2000", larger.getCreditLabel().getValue());

        // Here the credit is used up: 25000 − 2000 = 23000 is left to pay, and the label shows 0.
        LoyaltyViewModel smaller = bill("25000", 2000, true);
        assertEquals(23000, smaller.useCredit(2000));
        assertEquals(23000, (long) smaller.getFinalAmount().getValue());
        assertEquals("0", smaller.getCreditLabel().getValue());
    }

    @Test
    public void labelShowsTheWholeCreditWhenItIsNotUsed() {
        // With credit off, the full 25000 is returned and the label shows the whole 5000.
        LoyaltyViewModel vm = bill("25000", 5000, false);
        assertEquals(25000, vm.useCredit(5000));
        assertEquals("5000", vm.getCreditLabel().getValue());
    }
}
