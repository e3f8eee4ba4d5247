/*
 * Main screen after a loyalty login: a navigation host with a right-side drawer, pull-to-refresh
 * that runs the POS transaction thread, and a one-time location capture. onCreate wires the
 * toolbar buttons, the drawer menu and an observer on SharedViewModel's bill-closed flag. It also
 * asks for storage permission before an update check, and starts the location lookup only when no
 * coordinates are stored. Coordinates flow from getLastLocation, or from
 * onRequestPermissionsResult after the permission dialog, into SpHelper. A missing last-known fix
 * falls back to locationCallback, which removes itself after one fix. onResume and onPause add and
 * remove the destination listener that turns pull-to-refresh off on HistoryFragment.
 */
package com.prilefen.trn.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.navigation.NavigationView;
import com.prilefen.trn.R;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.database.AppDataBase;
import com.prilefen.trn.databinding.ActivityLoyaltyBinding;
import com.prilefen.trn.databinding.NavHeaderOrderBinding;
import com.prilefen.trn.util.GpsUtils;
import com.prilefen.trn.util.InAppUpdate;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.UiUtil;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;
import com.prilefen.trn.viewmodel.SharedViewModel;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class LoyaltyActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        NavController.OnDestinationChangedListener {

    private static final String TAG = "LoyaltyActivity";

    // SpHelper keys for the stored location
    private static final int SP_LATITUDE = 40;
    private static final int SP_LONGITUDE = 41;

    /**
     * Request code matched in onRequestPermissionsResult for the location permission dialog.
     */
    private static final int PERMISSION_REQUEST_LOCATION = 1000;
    /**
     * Request code checked in onActivityResult; an OK result marks GPS as on and retries the
     * lookup.
     */
    private static final int REQUEST_GPS = 1001;

    public static DrawerLayout drawerLayout;
    private ActivityLoyaltyBinding binding;
    private NavController navController;
    /**
     * Counts back presses on screens other than LoyaltyFragment and HistoryFragment; see
     * onBackPressed.
     */
    private int exit_count = 0;
    private SharedViewModel sharedViewModel;
    private LoyaltyViewModel loyaltyViewModel;

    // VARIABLES
    private float wayLatitude = 0.0f;
    private float wayLongitude = 0.0f;
    /**
     * Chooses between continuous updates (true) and a single fix (false). When false,
     * locationCallback unsubscribes itself after its first fix.
     */
    private boolean isContinue = false;
    /**
     * Set from the GpsUtils callback and by an OK REQUEST_GPS result.
     */
    private boolean isGPS = false;
    /**
     * The client, request and callback are created by activateLocationUpdate. They stay null when
     * a location is already stored, which is why onDestroy checks the client for null.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty);
        drawerLayout = binding.drawerLayout;
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // The drawer opens from the right edge, matching the Gravity.RIGHT checks in onBackPressed
        // and onNavigationItemSelected.
        PushDownAnim.setPushDownAnimTo(binding.ivToolbarMenu)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> drawerLayout.openDrawer(Gravity.RIGHT));

        // SharedViewModel comes from its own getInstance with the Application rather than from
        // ViewModelProvider. LoyaltyViewModel is scoped to this activity.
        sharedViewModel = SharedViewModel.getInstance(getApplication());
        loyaltyViewModel = new ViewModelProvider(this).get(LoyaltyViewModel.class);

        PushDownAnim.setPushDownAnimTo(binding.ivToolbarBack)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> onBackPressed());

        binding.navigationView.setNavigationItemSelectedListener(this);
        View headerOrder = binding.navigationView.getHeaderView(0);
        NavHeaderOrderBinding.bind(headerOrder);


        // When the bill view reports closed, the loyalty data is reloaded. If LoyaltyFragment is
        // the current destination, the screen then steps back through onBackPressed. A null or
        // false value does nothing.
        Observer<Boolean> isBillViewClosed = isClosed -> {
            if (isClosed != null && isClosed) {

                loyaltyViewModel.refreshViewModel();
                // The controller is found through the first fragment inside the primary navigation
                // fragment, the same lookup onBackPressed uses.
                NavController navController = NavHostFragment.findNavController(getSupportFragmentManager().getPrimaryNavigationFragment().getFragmentManager().getFragments().get(0));

                int id = navController.getCurrentDestination().getId();
                if (id == R.id.LoyaltyFragment) {
                    onBackPressed();
                }

            }
        };
        sharedViewModel.getIsBillViewClosed().observe(this, isBillViewClosed);

        binding.refreshLayout.setColorSchemeResources(R.color.drawline);
        binding.refreshLayout.setDistanceToTriggerSync(500);//min distance trigger
        // The spinner shows for 2 s, then is hidden and PosUtil.runTrxThread starts. The
        // no-argument Handler posts to the looper of the thread the refresh listener runs on.
        binding.refreshLayout.setOnRefreshListener(() -> new android.os.Handler().postDelayed(() -> {
            binding.refreshLayout.setRefreshing(false);
            PosUtil.runTrxThread(this);
        }, 2000));


        try {
            // The update check runs once the storage permission answer arrives, whether it is
            // granted or denied, since the granted flag is not read. Exceptions thrown while
            // setting this up are printed and reported.
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> InAppUpdate.getInstance(this).checkUpdate(false));
        } catch (Exception e) {
            e.printStackTrace();
            PrilefenUtil.captureError(e);
        }

        // Location is looked up only while both stored coordinates are 0.
        if (!isLocationExists(this)) {
            activateLocationUpdate();
            getLastLocation();
        }

    }

    /**
     * Reads the stored coordinates with 0 as the default, and one non-zero value is enough. For
     * example, latitude 0 with longitude 51.4 counts as stored, while a real fix at exactly 0,0
     * counts as missing.
     */
    private boolean isLocationExists(Context context) {
        float latitude = SpHelper.getFloat(context, SP_LATITUDE, 0);
        float longitude = SpHelper.getFloat(context, SP_LONGITUDE, 0);
        return latitude != 0 || longitude != 0;
    }

    /**
     * Prepares the low-power client, the request and the callback used by getLastLocation. It does
     * not request updates itself.
     */
    private void activateLocationUpdate() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);

        GpsUtils gpsUtils = new GpsUtils(this);
        gpsUtils.turnGPSOn(isGPSEnable -> {
            // flag maintain before get location
            this.isGPS = isGPSEnable;
        });

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Each non-null fix in the batch overwrites both stored coordinates, so the last
                // one wins. With isContinue false, the callback unsubscribes at the first fix.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {

                        wayLatitude = (float) location.getLatitude();
                        saveLatLng(SP_LATITUDE, wayLatitude);

                        wayLongitude = (float) location.getLongitude();
                        saveLatLng(SP_LONGITUDE, wayLongitude);

                        if (!isContinue && (mFusedLocationClient != null)) {
                            mFusedLocationClient.removeLocationUpdates(locationCallback);
                        }

                    }
                }
            }
        };

        if (!isGPS) {
            return;
        }

        isContinue = false;
    }

    private void saveLatLng(int key, float value) {
        SpHelper.setFloat(this, key, value);
    }

    /**
     * Must run after activateLocationUpdate, since it uses mFusedLocationClient, locationRequest
     * and locationCallback. Without either location permission, it asks for both and leaves the
     * rest to onRequestPermissionsResult.
     */
    private void getLastLocation() {
        // Check Permissions now
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_REQUEST_LOCATION);
        } else {

            if (isContinue) {
                mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
            } else {
                // A cached last fix is stored when present. A null one falls back to requesting
                // updates, which locationCallback stores and then stops.
                mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                    if (location != null) {

                        wayLatitude = (float) location.getLatitude();
                        saveLatLng(SP_LATITUDE, wayLatitude);

                        wayLongitude = (float) location.getLongitude();
                        saveLatLng(SP_LONGITUDE, wayLongitude);
                    } else {
                        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                });
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Once permission is granted, this runs the same fetch as getLastLocation. Only
            // grantResults[0], the fine location entry, is checked.
            case PERMISSION_REQUEST_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (isContinue) {
                        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    } else {
                        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                            if (location != null) {

                                wayLatitude = (float) location.getLatitude();
                                saveLatLng(SP_LATITUDE, wayLatitude);

                                wayLongitude = (float) location.getLongitude();
                                saveLatLng(SP_LONGITUDE, wayLongitude);
                            } else {
                                mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                            }
                        });
                    }

                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // POS results (105, 7575) are handled by BaseActivity.onActivityResult.
            if (requestCode == REQUEST_GPS) {
                isGPS = true; // flag maintain before get location
                getLastLocation();
            }
        }
    }

    /**
     * An open drawer is closed first. On LoyaltyFragment or HistoryFragment, or with no current
     * destination, back behaves normally. Elsewhere, back is swallowed until it has been pressed
     * ten times: presses one to nine raise exit_count to 9, and the tenth sees exit_count > 8 and
     * leaves. Every press also queues a reset to 0 after 10 s, so the first press's reset clears
     * the count 10 s later, and all ten presses must fit inside that window.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            NavController navController = NavHostFragment.findNavController(getSupportFragmentManager().getPrimaryNavigationFragment().getFragmentManager().getFragments().get(0));
            NavDestination navDestination = navController.getCurrentDestination();
            if (navDestination == null) {
                super.onBackPressed();
                return;
            }

            int id = navDestination.getId();
            if (id == R.id.LoyaltyFragment || id == R.id.HistoryFragment) {
                super.onBackPressed();
            } else if (exit_count > 8) {
                super.onBackPressed();
                finish();
            } else {
                exit_count++;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> exit_count = 0, 10000);
            }
        }
    }

    /**
     * Every item closes the drawer and reports the selection as handled; ids not listed here only
     * close the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_customers) {
            startActivity(new Intent(this, CustomerInfoActivity.class));
        } else if (menuItem.getItemId() == R.id.menu_logout) {
            showLogOutDialog();
        } else if (menuItem.getItemId() == R.id.menu_check_update) {
            // Passes true here, unlike the false passed from onCreate.
            InAppUpdate.getInstance(this).checkUpdate(true);
            PrilefenUtil.rtlSnackBar(binding.getRoot(), getString(R.string.message_check_update));
        }

        drawerLayout.closeDrawer(Gravity.RIGHT);
        return true;
    }

    /**
     * Builds a centred, full-width confirmation dialog with a transparent background, and sets its
     * title and button texts in code.
     */
    private void showLogOutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        TextView tvDialogTitle = dialog.findViewById(R.id.tv_dialog_text);
        AppCompatButton btnDialogApprove = dialog.findViewById(R.id.btn_dialog_positive);
        AppCompatButton btnDialogCancel = dialog.findViewById(R.id.btn_dialog_negative);

        tvDialogTitle.setText("آیا برای خروج اطمینان دارید؟");
        btnDialogApprove.setText("بله");
        btnDialogCancel.setText("خیر");

        PushDownAnim.setPushDownAnimTo(btnDialogApprove)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> {
                    // Logging out clears all database tables and every SpHelper item, including
                    // the stored location, before LoginActivity starts. This activity then
                    // finishes.
                    dialog.dismiss();
                    AppDataBase.getInstance(this).clearAllTables();
                    SpHelper.removeAllItem(this);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                });

        PushDownAnim.setPushDownAnimTo(btnDialogCancel)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so a session lost while the screen was in the background logs
        // out here. The failure is also reported through captureError.
        if (!PrilefenUtil.checkLogin(this)) {
            PrilefenUtil.captureError("logout isLogin");
            UiUtil.logOut(this);
        }
        // Added here and removed in onPause, so the listener only acts while the screen is
        // resumed. Adding it reports the current destination right away, which sets the refresh
        // state at once.
        navController.addOnDestinationChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        navController.removeOnDestinationChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Updates still waiting for a first fix end with the screen.
        if (mFusedLocationClient != null) mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Pull-to-refresh is turned off only on HistoryFragment.
        binding.refreshLayout.setEnabled(destination.getId() != R.id.HistoryFragment);
    }
}
