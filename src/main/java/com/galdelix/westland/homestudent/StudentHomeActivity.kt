/*
 * Runs the student home screen: a navigation drawer tied to the toolbar, an options menu, and back
 * handling that closes the drawer before leaving. All view lookups in onCreate come after
 * super.onCreate. Picking a drawer item only closes the drawer.
 */
package com.galdelix.westland.homestudent

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityHomeStudentBinding
import com.google.android.material.navigation.NavigationView

class StudentHomeActivity : BaseActivity<ActivityHomeStudentBinding, StudentHomeViewModel>(),
    NavigationView.OnNavigationItemSelectedListener {

    override val mLayoutId = R.layout.activity_home_student

    override val mViewModel: StudentHomeViewModel by lazy {
        StudentHomeViewModel(this)
    }

    override val mVariable: Int = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toggle links the drawer to the toolbar's navigation icon, so tapping the icon opens
        // or closes the drawer; the two strings describe those actions for accessibility.
        val toggle = ActionBarDrawerToggle(
            this, findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<Toolbar>(R.id.toolbar),
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        // Sets the toolbar icon to match whether the drawer is open now, including after the
        // activity is recreated with the drawer open.
        toggle.syncState()
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)
    }
    /**
     * When the start-side drawer is open, a back press only closes it; the default back behaviour
     * runs only once the drawer is closed.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Whatever item is picked, the drawer closes and true is returned, so the tapped item is shown
     * as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        item.itemId
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }
}
