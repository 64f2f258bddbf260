// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served): the builder the app calls.
// openGallery lets the system picker (ACTION_GET_CONTENT) choose the images, through a headless
// fragment on the calling activity, and hands the result event to the subscribed disposable.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class RxGalleryFinal {
    private static final String TAG = "rxgalleryfinal_picker";

    /** The subscriber waiting for the open picker's result. */
    static RxBusResultDisposable<? extends BaseResultEvent> pending;
    static List<MediaBean> preselected = new ArrayList<>();

    private final Context context;
    private boolean multiple;
    private int maxSize = 9;
    private List<MediaBean> selected = new ArrayList<>();
    private RxBusResultDisposable<? extends BaseResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal selected(List<MediaBean> list) {
        selected = list == null ? new ArrayList<MediaBean>() : new ArrayList<>(list);
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * The loader type is ignored because the system picker draws its own thumbnails, while the
     * library uses the chosen loader for its gallery grid.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<? extends BaseResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        // The library starts its own gallery activity, but this picker needs a FragmentActivity to
        // host its fragment and throws otherwise.
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalStateException("RxGalleryFinal needs a FragmentActivity");
        }
        pending = subscriber;
        preselected = selected;
        Bundle args = new Bundle();
        args.putBoolean("multiple", multiple);
        args.putInt("maxSize", maxSize);
        PickFragment fragment = new PickFragment();
        fragment.setArguments(args);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Starts the system picker and turns its answer into the result event. */
    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x5a17;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requireArguments().getBoolean("multiple"));
                startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            FragmentManager fm = getParentFragmentManager();
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
            RxBusResultDisposable subscriber = pending;
            pending = null;
            if (resultCode != Activity.RESULT_OK || data == null || subscriber == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<MediaBean> beans = new ArrayList<>();
            for (Uri uri : uris) {
                String path = toPath(requireContext(), uri, beans.size());
                if (path != null) {
                    MediaBean bean = new MediaBean();
                    bean.setOriginalPath(path);
                    // No thumbnail is made, so both paths name the same file.
                    bean.setThumbnailSmallPath(path);
                    beans.add(bean);
                }
            }
            if (beans.isEmpty()) {
                return;
            }
            BaseResultEvent event;
            if (requireArguments().getBoolean("multiple")) {
                // The images chosen before stay chosen; the new ones follow, up to maxSize.
                List<MediaBean> result = new ArrayList<>(preselected);
                for (MediaBean bean : beans) {
                    // The system picker sets no limit, so maxSize is applied only after picking,
                    // by dropping the extra images, and the earlier selection counts toward it;
                    // the library instead stops further choices in its grid.
                    if (result.size() >= requireArguments().getInt("maxSize")) break;
                    result.add(bean);
                }
                event = new ImageMultipleResultEvent(result);
            } else {
                event = new ImageRadioResultEvent(beans.get(0));
            }
            Observable.just(event).subscribe(subscriber);
        }

        /** A file path for the picked image: the media store's own, or a copy in the cache. */
        static String toPath(Context context, Uri uri, int index) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            ContentResolver resolver = context.getContentResolver();
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            } catch (Exception ignored) {
                // no DATA column: copied below
            }
            File dir = new File(context.getCacheDir(), "rxgalleryfinal");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) return null;
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
