/*
 * Shows the payment options as a three-column grid in which tapping a cell marks it as selected.
 * setUpData turns the fixed list of drawable ids into PaymentMethodModel entries, all unselected.
 * onCreate must call setUpData before building the RecyclerView, because the adapter receives
 * mDataList at that point.
 */
package com.galdelix.westland.fragmentnextpayment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityPaymentInvoiceDetailBinding
import com.galdelix.westland.model.PaymentMethodModel

class ActivityPaymentMethod :
    BaseActivity<ActivityPaymentInvoiceDetailBinding, InvoiceDetailViewModel>() {

    override val mLayoutId: Int = R.layout.activity_payment_method
    override val mVariable: Int = 1
    var adapter: PaymentMethodAdapter? = null

    override val mViewModel: InvoiceDetailViewModel by lazy {
        InvoiceDetailViewModel(this)
    }

    private var mDataList = ArrayList<PaymentMethodModel>()
    /**
     * This order sets the grid order, since index i here becomes index i in mDataList.
     */
    private val mDataPaymentMethod = arrayListOf(
        R.drawable.ic_acileda,
        R.drawable.ic_wings,
        R.drawable.ic_pipay
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.onSetUpCrossBackPressToolbar("Confirm Payment")
        setUpData()

        val recylPaymentMethod = findViewById<RecyclerView>(R.id.rclPayment)
        setUpRecyclerViewPaymentMethod(recylPaymentMethod, mDataList)
    }


    fun setUpData() {
        // A new list is made instead of clearing the old one, so the adapter only sees entries
        // built before setUpRecyclerViewPaymentMethod runs.
        mDataList = ArrayList()
        mDataPaymentMethod.forEachIndexed { i, it ->

            mDataList.add(i, PaymentMethodModel(false, it))

        }

    }

    private fun setUpRecyclerViewPaymentMethod( //MethodSetup_RecyclerView
        RVMain: RecyclerView,
        mDataList: ArrayList<PaymentMethodModel>
    ) {


        RVMain.setHasFixedSize(true)
        // The click callback passes its argument to setSelected and then redraws every cell.
        // adapter is read inside the lambda, and by the time of a tap it has been assigned.
        adapter = PaymentMethodAdapter(mDataList) {
            adapter?.setSelected(it)
            adapter?.notifyDataSetChanged()


        }
        // With 3 columns, the three icons fill a single row.
        RVMain.layoutManager = GridLayoutManager(this, 3)
        RVMain.adapter = adapter
    }

}
