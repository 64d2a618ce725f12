package com.welvivio.denetim2;

/**
 * Dialog asked before today's signature is marked as done: "Evet" returns RESULT_OK, "Hayır" and
 * back return RESULT_CANCELED.
 */
public class dialog_imzaattim extends dialog_imzasoru {

    /**
     * Only the question differs. Layout, buttons and result codes come from dialog_imzasoru.
     */
    @Override
    String soru() {
        return "Bugünkü imzanızı attınız mı?";
    }
}
