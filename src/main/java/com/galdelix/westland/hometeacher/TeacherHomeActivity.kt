/*
 * Shows the teacher home screen: a navigation drawer opened from the toolbar, with the
 * homework-adding fragment placed in the mContentTeacher container. onCreate wires the drawer
 * toggle and the item listener, then adds the fragment only on first creation. Back presses and
 * drawer item clicks both close an open drawer, so back leaves the screen only once the drawer is
 * shut.
 */
package com.galdelix.westland.hometeacher

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityHomeTeacherBinding
import com.google.android.material.navigation.NavigationView
import kotlinx.android.synthetic.main.activity_home_teacher.*

class TeacherHomeActivity : BaseActivity<ActivityHomeTeacherBinding, TeacherViewModel>(), NavigationView.OnNavigationItemSelectedListener {

    override val mLayoutId: Int = R.layout.activity_home_teacher
    override val mVariable: Int = 1
    override val mViewModel: TeacherViewModel by lazy { TeacherViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toggle = ActionBarDrawerToggle(
                this, drawer_layout, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        )
        drawer_layout.addDrawerListener(toggle)
        // Sets the toolbar indicator to match whether the drawer is currently open or closed.
        toggle.syncState()
        nav_view.setNavigationItemSelectedListener(this)
        // Init the fragment; a recreated activity gets its fragment back from the fragment manager

        if (savedInstanceState == null) onResetFragment(0)
    }

    // Uses add rather than replace, so each call puts another AddHomeWorkFragment on top of any
    // fragment already in the container.
    protected fun onResetFragment(position: Int) {
        val addFragment = AddHomeWorkFragment()
        supportFragmentManager.beginTransaction()
                .add(com.galdelix.westland.R.id.mContentTeacher, addFragment, "rageComicList")
                .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    // Every item, whatever its id, ends with the drawer closed, and returning true marks the item
    // as selected in the navigation view.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.

        when (item.getItemId()) {
        }

        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

}
