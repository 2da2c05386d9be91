// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions library): asks for permissions as an Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    /** One Permission for all: granted when every one is granted; rationale when a refused one may be asked again. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        // With no permissions, this stub emits a granted Permission, unlike RxPermissions, which
        // throws IllegalArgumentException.
        return Observable.create(emitter -> {
            RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.request(permissions, emitter);
        });
    }

    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private ObservableEmitter<Permission> emitter;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    launcher.launch(permissions);
                    return;
                }
            }
            onResult(null);
        }

        private void onResult(Map<String, Boolean> result) {
            if (emitter == null) {
                return;
            }
            boolean granted = true;
            boolean rationale = false;
            for (String permission : permissions) {
                Boolean answer = result == null ? null : result.get(permission);
                if (answer != null ? !answer : !isGranted(permission)) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permission);
                }
            }
            emitter.onNext(new Permission(granted, rationale));
            emitter.onComplete();
        }

        private boolean isGranted(String permission) {
            return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
