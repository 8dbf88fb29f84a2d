/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlay;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain map view: a flat background with a tile grid, the tile overlays, circles, polygons and
 * polylines drawn in Web Mercator, and each marker laid out as a small labelled view (its icon and
 * title) that can be tapped, which fires the marker-click listener. A tap elsewhere fires the
 * polyline/polygon/map click listener, a long press the long-click listener, a drag pans the camera,
 * a pinch zooms it; the camera-idle listener runs when the fingers are lifted.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Map<Marker, TextView> markerViews = new IdentityHashMap<>();
    /** What each marker's view shows now: its label and icon. */
    private final Map<Marker, Object[]> shown = new IdentityHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector pinch;
    /** Where the touch began (a marker's view may have taken it). */
    private MotionEvent down;
    private boolean panning;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        setContentDescription("map");
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.mapLongPressed(map.projection().fromScreenLocation(new Point((int) e.getX(), (int) e.getY())));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                panning = true;
                Projection p = map.projection();
                Point c = p.toScreenLocation(map.getCameraPosition().target);
                LatLng target = p.fromScreenLocation(new Point((int) (c.x + dx), (int) (c.y + dy)));
                // A drag here resets tilt and bearing to 0, whereas a pan on the SDK's map keeps
                // them.
                map.setCamera(new CameraPosition(target, map.getCameraPosition().zoom, 0f, 0f));
                return true;
            }
        });
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // the fingers' spread doubles: one zoom level up
                panning = true;
                CameraPosition c = map.getCameraPosition();
                float zoom = c.zoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
                // The zoom keeps the camera target fixed rather than the point between the
                // fingers, which is the point the SDK's pinch zooms about.
                map.setCamera(new CameraPosition(c.target, zoom, c.tilt, c.bearing));
                return true;
            }
        });
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A drag or a second finger is the map's gesture, also where the first finger came down on a
     * marker: the marker's view gets a cancel and the map takes the touch from its start.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (down != null) down.recycle();
            down = MotionEvent.obtain(event);
            return false;
        }
        if (down == null || event.getPointerCount() < 2 && Math.hypot(event.getX() - down.getX(),
                event.getY() - down.getY()) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return false;
        }
        for (MotionEvent e : new MotionEvent[]{down, event}) {
            pinch.onTouchEvent(e);
            gestures.onTouchEvent(e);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        // A quick drag stops where the finger lifts and idle follows at once, since no fling is
        // handled; the SDK's map keeps gliding after a fling and reports idle only when it stops.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && panning) {
            panning = false;
            map.cameraIdleSoon();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // a click without a touch position (accessibility, a host driver) taps the middle
        tap(mapWidth() / 2f, mapHeight() / 2f);
        return true;
    }

    private void tap(float x, float y) {
        LatLng latLng = map.projection().fromScreenLocation(new Point((int) x, (int) y));
        Polyline line = null;
        for (int i = map.polylines.size() - 1; i >= 0 && line == null; i--) {
            Polyline pl = map.polylines.get(i);
            if (pl.isClickable() && nearLine(screenPath(pl.getPoints(), false), x, y, Math.max(pl.getWidth(), dp(12)))) {
                line = pl;
            }
        }
        Polygon polygon = null;
        for (int i = map.polygons.size() - 1; i >= 0 && polygon == null && line == null; i--) {
            Polygon pg = map.polygons.get(i);
            if (pg.isClickable() && inside(screenPath(pg.getPoints(), true), x, y)) polygon = pg;
        }
        map.mapTapped(latLng, polygon, line);
    }

    /** Called by the map on any change of camera, objects or settings. */
    void onMapChanged() {
        syncMarkerViews();
        positionMarkers();
        invalidate();
    }

    // region markers as views

    private void syncMarkerViews() {
        List<Marker> gone = new ArrayList<>();
        for (Marker m : markerViews.keySet()) {
            if (!map.markers.contains(m)) gone.add(m);
        }
        for (Marker m : gone) {
            removeView(markerViews.remove(m));
            shown.remove(m);
        }
        for (Marker m : map.markers) {
            TextView v = markerViews.get(m);
            if (v == null) {
                v = new TextView(getContext());
                v.setGravity(Gravity.CENTER_HORIZONTAL);
                v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                v.setTextColor(Color.BLACK);
                v.setShadowLayer(dp(2), 0, 0, Color.WHITE);
                v.setOnClickListener(view -> map.markerTapped(m));
                markerViews.put(m, v);
                addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            // The label sits under the icon at all times and falls back to the snippet, whereas
            // the SDK draws no text on the map and shows the title and snippet only in the info
            // window.
            String label = m.getTitle() != null ? m.getTitle() : m.getSnippet();
            // only what changed is set again: a TextView asks for a new layout on each change
            Object[] state = shown.get(m);
            if (state == null) {
                state = new Object[]{"", null, false};
                shown.put(m, state);
            }
            if (!String.valueOf(label).equals(state[0])) {
                state[0] = String.valueOf(label);
                v.setText(label);
                v.setContentDescription(label != null ? label : "marker");
            }
            v.setAlpha(m.getAlpha());
            Bitmap icon = m.getIcon() != null ? m.getIcon().getBitmap() : null;
            if (Boolean.TRUE.equals(state[2]) && state[1] == m.getIcon()) {
                continue;
            }
            state[1] = m.getIcon();
            state[2] = true;
            if (icon != null) {
                v.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), icon), null, null);
            } else {
                GradientDrawable pin = new GradientDrawable();
                pin.setShape(GradientDrawable.OVAL);
                pin.setColor(0xffd32f2f);
                pin.setStroke(dp(2), Color.WHITE);
                pin.setSize(dp(20), dp(20));
                v.setCompoundDrawablesWithIntrinsicBounds(null, pin, null, null);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positionMarkers();
    }

    /** Places each marker's view on its position (translation only: no new layout pass). */
    private void positionMarkers() {
        Projection p = map.projection();
        for (Map.Entry<Marker, TextView> e : markerViews.entrySet()) {
            Marker m = e.getKey();
            TextView v = e.getValue();
            Point pt = p.toScreenLocation(m.getPosition());
            // the icon's anchor point sits on the marker's position
            Rect icon = v.getCompoundDrawables()[1] != null ? v.getCompoundDrawables()[1].getBounds() : new Rect();
            float x = pt.x - v.getMeasuredWidth() / 2f + (0.5f - m.getAnchorU()) * icon.width();
            float y = pt.y - v.getPaddingTop() - m.getAnchorV() * icon.height();
            v.setTranslationX(x);
            v.setTranslationY(y);
            boolean onScreen = pt.x >= 0 && pt.y >= 0 && pt.x <= getWidth() && pt.y <= getHeight();
            v.setVisibility(m.isVisible() && onScreen ? VISIBLE : INVISIBLE);
        }
    }

    // endregion

    // region drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int type = map.getMapType();
        boolean satellite = type == GoogleMap.MAP_TYPE_SATELLITE || type == GoogleMap.MAP_TYPE_HYBRID;
        canvas.drawColor(type == GoogleMap.MAP_TYPE_NONE ? Color.LTGRAY : satellite ? 0xff35503a : 0xffeeeae2);
        CameraPosition camera = map.getCameraPosition();
        Projection p = map.projection();
        int z = (int) Math.floor(camera.zoom);
        int n = 1 << z;
        double tilePx = 256.0 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom - z);
        Point origin = p.toScreenLocation(new LatLng(Projection.lat(0), -180));
        double ox = origin.x - Math.ceil(origin.x / tilePx) * tilePx;
        int firstCol = (int) Math.floor(-(origin.x - ox) / tilePx);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(satellite ? 0x40ffffff : 0x30000000);
        for (int col = 0; ox + col * tilePx < getWidth(); col++) {
            float x = (float) (ox + col * tilePx);
            canvas.drawLine(x, 0, x, getHeight(), paint);
            for (int row = Math.max(0, (int) Math.floor(-origin.y / tilePx)); row < n; row++) {
                float y = (float) (origin.y + row * tilePx);
                if (y > getHeight()) break;
                int tx = ((firstCol + col) % n + n) % n;
                for (TileOverlay overlay : map.tileOverlays) {
                    if (!overlay.isVisible()) continue;
                    Bitmap tile = overlay.tile(tx, row, z);
                    if (tile != null) {
                        Paint tp = new Paint(Paint.FILTER_BITMAP_FLAG);
                        tp.setAlpha((int) (255 * (1 - overlay.getTransparency())));
                        canvas.drawBitmap(tile, null, new android.graphics.RectF(x, y, (float) (x + tilePx), (float) (y + tilePx)), tp);
                    }
                }
            }
        }
        for (Circle c : map.circles) {
            Point center = p.toScreenLocation(c.getCenter());
            double metersPerPx = 156543.03392 * Math.cos(Math.toRadians(c.getCenter().latitude))
                    / Math.pow(2, camera.zoom) / getResources().getDisplayMetrics().density;
            float r = (float) (c.getRadius() / metersPerPx);
            fill(c.getFillColor());
            canvas.drawCircle(center.x, center.y, r, paint);
            stroke(c.getStrokeColor(), c.getStrokeWidth(), false);
            canvas.drawCircle(center.x, center.y, r, paint);
        }
        for (Polygon pg : map.polygons) {
            Path path = toPath(screenPath(pg.getPoints(), true), true);
            fill(pg.getFillColor());
            canvas.drawPath(path, paint);
            stroke(pg.getStrokeColor(), pg.getStrokeWidth(), false);
            canvas.drawPath(path, paint);
        }
        for (Polyline pl : map.polylines) {
            stroke(pl.getColor(), pl.getWidth(), pl.hasRoundCaps());
            canvas.drawPath(toPath(screenPath(pl.getPoints(), false), false), paint);
        }
        Location me = map.myLocation;
        if (me != null && map.isMyLocationEnabled()) {
            Point pt = p.toScreenLocation(new LatLng(me.getLatitude(), me.getLongitude()));
            fill(Color.WHITE);
            canvas.drawCircle(pt.x, pt.y, dp(9), paint);
            fill(0xff1e88e5);
            canvas.drawCircle(pt.x, pt.y, dp(7), paint);
        }
    }

    private void fill(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private void stroke(int color, float width, boolean round) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(round ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStrokeJoin(round ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    private List<Point> screenPath(List<LatLng> points, boolean closed) {
        Projection p = map.projection();
        List<Point> out = new ArrayList<>(points.size());
        for (LatLng ll : points) out.add(p.toScreenLocation(ll));
        return out;
    }

    private static Path toPath(List<Point> points, boolean closed) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point pt = points.get(i);
            if (i == 0) path.moveTo(pt.x, pt.y);
            else path.lineTo(pt.x, pt.y);
        }
        if (closed) path.close();
        return path;
    }

    private static boolean inside(List<Point> poly, float x, float y) {
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            Point a = poly.get(i), b = poly.get(j);
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (float) (b.y - a.y) + a.x) in = !in;
        }
        return in;
    }

    private static boolean nearLine(List<Point> line, float x, float y, float tolerance) {
        for (int i = 1; i < line.size(); i++) {
            Point a = line.get(i - 1), b = line.get(i);
            float dx = b.x - a.x, dy = b.y - a.y;
            float len2 = dx * dx + dy * dy;
            float t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len2));
            float px = a.x + t * dx - x, py = a.y + t * dy - y;
            if (px * px + py * py <= tolerance * tolerance) return true;
        }
        return false;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    // endregion
}
