/*
 * Shows campus locations as markers on a Google map. onCreate finds the map fragment and asks for
 * the map asynchronously. onMapReady then stores the map, shows the progress bar and starts
 * loading, so the location request is never sent before a map exists. Without a network a snackbar
 * is shown; otherwise BrandRequestModel calls back into this activity with the list or an error
 * message.
 */
package com.galdelix.westland.fristpage.brandlocation

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityBrandLocationBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.tuonbondol.networkutil.isNetworkConnected
import org.jetbrains.anko.toast

class MapBrandActivity: BaseActivity<ActivityBrandLocationBinding, MapBandViewModel>(), OnMapReadyCallback, BrandRequestModel.RequestCallback {

    private var mGoogleMap: GoogleMap? = null

    override val mLayoutId: Int get() {
        return R.layout.activity_brand_location
    }

    override val mVariable: Int get() {
        return 1
    }

    override val mViewModel by lazy {
        MapBandViewModel(this)
    }

    /**
     * Lazy, so a single request model is created per activity and reused by every later load.
     */
    private val mRequestModel by lazy {
        BrandRequestModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.toolbar_map))
        val fragment = supportFragmentManager.findFragmentById(R.id.mMapBrand)
                as SupportMapFragment
        fragment.getMapAsync(this)
    }

    private fun onLoadMapLocation() {
        if (!isNetworkConnected(this)) {
            // Passes a lambda that calls this method again, so connectivity is checked anew each
            // time it runs.
            isNoInternetSnakBar(findViewById<CoordinatorLayout>(R.id.cdl)) { onLoadMapLocation() }
        } else {
            mRequestModel.requestLocationList(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mGoogleMap = googleMap
        findViewById<ProgressBar>(R.id.pbProgressBar).visibility = View.VISIBLE
        onLoadMapLocation()
    }

    override fun onRequestResponseSuccess(mResponse: BrandRequestModel.BrandData) {
        findViewById<ProgressBar>(R.id.pbProgressBar).visibility = View.GONE
        val gmap = mGoogleMap
        // If no map was delivered, the reply is dropped after the progress bar is hidden.
        if (gmap != null) {
            if (mResponse.location.size == 0) {
                toast(getString(R.string.no_data_available ))
                return
            }
            // Example: latitudes "", "11.5", "12.1" give first = 1, so the camera goes to the
            // second entry; if no entry has a latitude, first is -1 and the camera is not moved.
            val first = mResponse.location.indexOfFirst { it.latitude.isNotEmpty() }
            for ((index, loation) in mResponse.location.withIndex()) {
                if (loation.latitude.isEmpty())
                    continue
                val latLng = LatLng(loation.latitude.toDouble(), loation.longitude.toDouble())
                val optionMarker = MarkerOptions()
                val moveMarker =  mGoogleMap?.addMarker(optionMarker.position(latLng).title(loation.campus))
                // The camera centres on the first entry with a latitude at zoom 9 and opens only
                // that marker's info window.
                if (index == first) {
                    mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 9.0f))
                    moveMarker?.showInfoWindow()
                }
            }
            System.out.println(mResponse.toString())
        }
    }

    override fun onRequestResponseError(errorMessage: String) {
        findViewById<ProgressBar>(R.id.pbProgressBar).visibility = View.GONE
        toast(errorMessage)
    }
}
