// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (play-services-maps is not used here):
// no tiles, no network. It keeps the markers and camera it is given, draws the markers on a plain
// background, and calls back on the main thread the way the real map does (camera idle after each
// move, map loaded once, marker and map taps from the view).
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface CancelableCallback { void onFinish(); void onCancel(); }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2f, 0f, 0f);
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private final Runnable idle = () -> {
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    };

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] holder = new Marker[1];
        Marker marker = new Marker(options, view::invalidate, () -> {
            markers.remove(holder[0]);
            view.invalidate();
        });
        holder[0] = marker;
        if (marker.getPosition() == null) throw new IllegalArgumentException("Position must be specified");
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers on the map now (stand-in only: what a user would see drawn). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps to the new camera at once, as moveCamera does, where the SDK animates the move
        // over time.
        apply(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        apply(update);
        // The move is instant and onFinish always follows; onCancel, which the SDK calls when
        // another move interrupts an animation, never fires here.
        if (callback != null) handler.post(callback::onFinish);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection(camera);
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) handler.post(callback::onMapLoaded);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    /**
     * Before layout the view is 0 wide, so 256 dp stands in; the SDK instead throws when
     * newLatLngBounds without a size is applied to a map not yet laid out.
     */
    private int width() { return view.getWidth() > 0 ? view.getWidth() : Math.round(256 * density()); }

    private int height() { return view.getHeight() > 0 ? view.getHeight() : Math.round(256 * density()); }

    private float density() { return view.getResources().getDisplayMetrics().density; }

    private Projection projection(CameraPosition position) {
        return new Projection(position, width(), height(), density());
    }

    private void apply(CameraUpdate update) {
        if (update.bounds == null) {
            camera = new CameraPosition(update.target, update.zoom, camera.tilt, camera.bearing);
        } else {
            LatLngBounds b = update.bounds;
            int w = (update.width > 0 ? update.width : width()) - 2 * update.padding;
            int h = (update.height > 0 ? update.height : height()) - 2 * update.padding;
            double spanX = Math.abs(Projection.worldX(b.northeast.longitude) - Projection.worldX(b.southwest.longitude));
            double spanY = Math.abs(Projection.worldY(b.southwest.latitude) - Projection.worldY(b.northeast.latitude));
            double fit = Math.min(w / Math.max(spanX, 1e-9), h / Math.max(spanY, 1e-9)) / (256.0 * density());
            float zoom = (float) Math.max(0.0, Math.min(21.0, Math.log(Math.max(fit, 1e-9)) / Math.log(2)));
            camera = new CameraPosition(b.getCenter(), zoom, camera.tilt, camera.bearing);
        }
        view.invalidate();
        handler.removeCallbacks(idle);
        handler.post(idle);
    }

    /** A drag on the view moves the camera by the dragged pixels. */
    void scrollBy(float dx, float dy) {
        if (!uiSettings.isScrollGesturesEnabled()) return;
        Projection p = getProjection();
        LatLng target = p.fromScreenLocation(new Point(Math.round(width() / 2f + dx), Math.round(height() / 2f + dy)));
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        view.invalidate();
    }

    void onDragEnd() {
        handler.removeCallbacks(idle);
        handler.post(idle);
    }

    /** A tap on the view: the topmost marker under it, else the map point under it. */
    void onTap(float x, float y) {
        Projection p = getProjection();
        List<Marker> sorted = sortedMarkers();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker m = sorted.get(i);
            if (!m.isVisible()) continue;
            float[] box = box(m, p);
            if (x >= box[0] && x <= box[2] && y >= box[1] && y <= box[3]) {
                boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(m);
                // The camera only centres on the marker; unlike the SDK's default, no info window
                // opens.
                if (!consumed) animateCamera(CameraUpdateFactory.newLatLngZoom(m.getPosition(), camera.zoom));
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(p.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
    }

    private List<Marker> sortedMarkers() {
        List<Marker> sorted = new ArrayList<>(markers);
        sorted.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return sorted;
    }

    private float[] box(Marker m, Projection p) {
        Bitmap bitmap = m.getIcon() == null ? null : m.getIcon().getBitmap(view.getContext());
        float w = bitmap == null ? 24 * density() : bitmap.getWidth();
        float h = bitmap == null ? 24 * density() : bitmap.getHeight();
        Point at = p.toScreenLocation(m.getPosition());
        float left = at.x - w * m.getAnchorU();
        float top = at.y - h * m.getAnchorV();
        return new float[] {left, top, left + w, top + h};
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xEF, 0xE0));
        Projection p = getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Marker m : sortedMarkers()) {
            if (!m.isVisible()) continue;
            float[] box = box(m, p);
            Point at = p.toScreenLocation(m.getPosition());
            canvas.save();
            canvas.rotate(m.getRotation(), at.x, at.y);
            Bitmap bitmap = m.getIcon() == null ? null : m.getIcon().getBitmap(view.getContext());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, box[0], box[1], paint);
            } else {
                paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                canvas.drawCircle((box[0] + box[2]) / 2, (box[1] + box[3]) / 2, (box[2] - box[0]) / 2, paint);
            }
            canvas.restore();
        }
    }
}
