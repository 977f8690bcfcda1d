/*
 * Teacher screen that lists homework entries. onViewCreated first refills mDataList with fixed
 * sample entries, then gives the RecyclerView a linear layout, divider lines and an
 * AddHomeWorkAdapter built over that same list object. The fragment and the adapter share the
 * list, so any later change to mDataList has to be followed by setData or a notify call before the
 * rows update.
 */
package com.galdelix.westland.hometeacher

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentTeacherAddHomworkBinding
import com.galdelix.westland.hometeacher.HomeworkRequestModel.HomeworDataResponse
import java.util.ArrayList

class AddHomeWorkFragment : BaseFragment<FragmentTeacherAddHomworkBinding, AddHomeWorkViewModel>() {
 override val mLayoutId = R.layout.fragment_teacher_add_homwork
 /**
  * The view model is built on first use from the hosting activity, so using it while the fragment
  * is detached throws at activity!!.
  */
 override val viewModel: AddHomeWorkViewModel by lazy {
  AddHomeWorkViewModel(
   activity!!
  )
 }
 override val mVariable: Int = 1


 /**
  * Stays null until setRecylerView runs, and then keeps the last adapter made, even after the view
  * is destroyed.
  */
 protected var mAdapter: AddHomeWorkAdapter? = null
 protected var mDataList = ArrayList<HomeworDataResponse>()

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  super.onViewCreated(view, savedInstanceState)
  onSetUpData()
  setRecylerView(requireView().findViewById<RecyclerView>(R.id.rcyList))
 }

 private fun setRecylerView(rv: RecyclerView) {
  val mLayoutManager = LinearLayoutManager(activity!!)
  rv.layoutManager = mLayoutManager
  // Dividers follow the layout manager's orientation, which is vertical because none is given.
  rv.addItemDecoration(DividerItemDecoration(rv.context, mLayoutManager.orientation))
  // The adapter gets the mDataList object itself, not a copy.
  mAdapter = AddHomeWorkAdapter(activity!!, mDataList)
  rv.adapter = mAdapter
 }

 /**
  * Each call clears mDataList and fills it with twelve fixed entries, so a view created again from
  * the back stack shows them once. Whatever sits at index 0 fills the header position.
  */
 protected fun onSetUpData() {
  mDataList.clear()

  mDataList.add(
   HomeworDataResponse(
    "ARE YOU MARRIED?",
    "English",
    "2008-6-30"
   )
  )



  mDataList.add(
   HomeworDataResponse(
    "WHY ARE YOU STUDYING ENGLISH?",
    "Khmer",
    "2008-6-30"
   )
  )
  mDataList.add(
   HomeworDataResponse(
    "WHERE/HOW DID YOU LEARN ENGLISH?",
    "Mathematics",
    "2008-6-30"
   )
  )
  mDataList.add(
   HomeworDataResponse(
    "WHAT DO YOU DO IN YOUR FREE TIME?",
    "Physics",
    "2008-6-30"
   )
  )
  mDataList.add(
   HomeworDataResponse(
    "WHAT’S THE WEATHER LIKE? / HOW’S THE WEATHER?",
    "Khmer",
    "2008-6-30"
   )
  )
  mDataList.add(
   HomeworDataResponse(
    "WHAT TIME IS IT? / DO YOU HAVE THE TIME?",
    "English",
    "2008-6-30"
   )
  )
  mDataList.add(
   HomeworDataResponse(
    "CAN I HELP YOU? / DO YOU NEED ANY HELP?",
    "English",
    "2008-6-30"
   )
  )
  mDataList.add(
   HomeworDataResponse(
    "HOW’S IT GOING?",
    "Khmer",
    "2008-6-30"
   )
  )
  mDataList.add(
   HomeworDataResponse(
    "HOW ARE YOU FEELING?",
    "Mathematics",
    "2008-6-30"
   )
  )
  mDataList.add(
   HomeworDataResponse(
    "HOW WAS YOUR DAY?",
    "English",
    "2008-6-30"
   )
  )
  mDataList.add(
   HomeworDataResponse(
    "DID YOU LIKE THE MOVIE?",
    "Mathematics",
    "2008-6-30"
   )
  )
  mDataList.add(
   HomeworDataResponse(
    "HOW WAS THE PARTY?",
    "English",
    "2008-6-30"
   )
  )

  // On the first onViewCreated the adapter does not exist yet, so this call is skipped, and the
  // list is already full when the adapter is built. When the view is created again, this call
  // reaches the adapter left from the previous view.
  if (mAdapter != null) mAdapter!!.setData(mDataList)
 }

}
