/*
 * Base fragment that writes a debug log line for each lifecycle callback under a per-instance tag
 * and otherwise defers to the androidx Fragment behaviour. onCreate caches the fragment itself and
 * its host activity in public fields for subclasses and their anonymous classes. onDestroyView
 * raises viewDestroyed so later code can tell the view has been torn down.
 */
package cn.melsavio.libraries.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import lib.core.common.util.Logger;

public abstract class BasicFragment extends Fragment {

    public boolean viewDestroyed;

    public final String simpleName = getClass().getSimpleName();
    /**
     * Built from the fragment's toString when the object is constructed, so each instance logs
     * under its own label.
     */
    public final String tag = toString();
    public Fragment fragment;
    public Activity activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.debug(tag, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Activity activity) {
        Logger.debug(tag, "onAttach(Activity)");
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        Logger.debug(tag, "onAttach(Context)");
        super.onAttach(context);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        Logger.debug(tag, "onAttachFragment");
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.debug(tag, "onCreate");
        super.onCreate(savedInstanceState);
        fragment = this;
        // The host is captured once here; no other callback in this class refreshes or clears this
        // field.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug(tag, "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Logger.debug(tag, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger.debug(tag, "onDestroyView");
        // Set before super.onDestroyView runs; nothing in this class sets it back to false.
        viewDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Logger.debug(tag, "onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        Logger.debug(tag, "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.debug(tag, "onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Logger.debug(tag, "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.debug(tag, "onStop");
        super.onStop();
    }
}
