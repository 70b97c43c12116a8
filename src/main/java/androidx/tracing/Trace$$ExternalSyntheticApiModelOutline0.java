/*
 * Gathers static one-line forwarders, each of which makes a single call on an Android platform or
 * AndroidX API with the arguments it is given and returns that call's result. Callers reach
 * content provider operations, several constructors, a field store and attribute-saving calls
 * through these methods rather than directly. The class holds no state, and no call depends on
 * another or on call order.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.ExifInterface;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.pangle.provider.PluginContentProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns the row count from the provider's Bundle-based update unchanged.
     */
    public static /* synthetic */ int m(PluginContentProvider pluginContentProvider, Uri uri, ContentValues contentValues, Bundle bundle) {
        return pluginContentProvider.update(uri, contentValues, bundle);
    }

    /**
     * Returns the provider's own delete count, passing the Bundle through as given.
     */
    public static /* synthetic */ int m(PluginContentProvider pluginContentProvider, Uri uri, Bundle bundle) {
        return pluginContentProvider.delete(uri, bundle);
    }

    /**
     * Builds a new style object on every call; nothing is cached.
     */
    public static /* synthetic */ Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();

    }

    /**
     * The cursor, or whatever the provider returns, goes straight back, and the signal lets the
     * caller cancel the query.
     */
    public static /* synthetic */ Cursor m(PluginContentProvider pluginContentProvider, Uri uri, String[] strArr, Bundle bundle, CancellationSignal cancellationSignal) {
        return pluginContentProvider.query(uri, strArr, bundle, cancellationSignal);
    }

    /**
     * Any IOException raised while the stream is read passes through to the caller.
     */
    public static /* synthetic */ ExifInterface m(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    public static /* synthetic */ MediaSessionManager.RemoteUserInfo m(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    /**
     * Takes the same parameter types as the update forwarder above, so it needs its own name,
     * since Java cannot overload on return type alone.
     */
    public static /* synthetic */ Uri m_4(PluginContentProvider pluginContentProvider, Uri uri, ContentValues contentValues, Bundle bundle) {
        return pluginContentProvider.insert(uri, contentValues, bundle);
    }

    /**
     * Arguments keep the platform order: authority, method, arg, extras.
     */
    public static /* synthetic */ Bundle m(PluginContentProvider pluginContentProvider, String str, String str2, String str3, Bundle bundle) {
        return pluginContentProvider.call(str, str2, str3, bundle);
    }

    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * Stores the array reference itself, so later writes to that array show through the field.
     */
    public static /* synthetic */ void m(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }

    /**
     * The six arguments go through in order to the view's attribute-saving call.
     */
    public static /* synthetic */ void m(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    /**
     * Matches the RecyclerView forwarder above, but for ViewPager2.
     */
    public static /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }
}
