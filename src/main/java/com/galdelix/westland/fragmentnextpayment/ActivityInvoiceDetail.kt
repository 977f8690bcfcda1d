/*
 * Shows the invoice detail screen under a toolbar titled "Invoice Detail" and opens
 * ActivityPaymentMethod when the payment method button is tapped.
 */
package com.galdelix.westland.fragmentnextpayment

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityPaymentInvoiceDetailBinding

class ActivityInvoiceDetail :
    BaseActivity<ActivityPaymentInvoiceDetailBinding, InvoiceDetailViewModel>() {

    override val mLayoutId: Int = R.layout.activity_payment_invoice_detail
    override val mVariable: Int = 1

    /**
     * Created lazily from this activity on first access.
     */
    override val mViewModel: InvoiceDetailViewModel by lazy {
        InvoiceDetailViewModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.onSetUpCrossBackPressToolbar("Invoice Detail")

        // findViewById returns null when the layout has no btnPaymentMethod, and the ?. then skips
        // the listener instead of throwing.
        findViewById<Button>(R.id.btnPaymentMethod)?.setOnClickListener {

            startActivity(Intent(this, ActivityPaymentMethod::class.java))
        }


    }


}
