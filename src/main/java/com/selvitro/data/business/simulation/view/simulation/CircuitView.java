/*
 * Displays a circuit as a custom Android view and turns touch gestures into edits of a
 * CircuitModel. onTouchEvent sends each down, move and up event to one of two gesture flows,
 * chosen by editMode. In wiring mode, beginWire, extendWire and finishWire record a finger path
 * that starts at a pin of one component, and add a wire when the path ends at a pin of another
 * component. In edit mode, beginMove, moveSelected and handleDeleteTap select a component by its
 * bounds, drag it along with the wire ends that match its pins, and delete it when its red corner
 * square is tapped. onDraw reads the same model and drag fields, so each state change is followed
 * by invalidate().
 */
package com.selvitro.data.business.simulation.view.simulation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.json.JSONObject;

import circuit.CircuitComponent;
import circuit.Wire;

public class CircuitView extends View {
    /**
     * Pin hit distance in touch coordinates. findNearestPoint uses it as a Euclidean limit, while
     * findComponentAt uses it per axis, so findComponentAt accepts a square about 100 wide around
     * each pin.
     */
    private static final int HIT_RADIUS = 50;
    public String logTag = "打印-CV";
    private CircuitModel model = new CircuitModel();
    /**
     * Wiring-gesture state, set by beginWire and cleared by finishWire: the component the drag
     * began near, the pin it snapped to, the latest finger point, and every sampled finger point
     * in order.
     */
    private CircuitComponent dragStart = null;
    private Point dragStartPoint = null;
    private Point dragEndPoint = null;
    private List<Point> dragPath = new ArrayList<>();
    private Paint paint;
    private Stack<Snapshot> undoStack = new Stack<>();
    private Stack<Snapshot> redoStack = new Stack<>();
    public boolean editMode = false;
    /**
     * Edit-mode state: the component picked by a down event, and the previous touch point, so that
     * each move applies only the change since the last event.
     */
    private CircuitComponent selected = null;
    private Point lastTouch = new Point();

    /**
     * Wraps a JSONObject so it can be pushed on the undo and redo stacks; the constructor keeps
     * the reference and does not copy it.
     */
    public static class Snapshot {
        public JSONObject json;

        public Snapshot(JSONObject json) {
            this.json = json;
        }
    }

    public CircuitView(Context context) {
        super(context);
        initPaint();
    }

    public CircuitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Shared black stroke, 5 wide, used for components, wires and the live drag path; both
     * constructors set it up before onDraw can run.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(5);
    }

    public void addComponent(CircuitComponent comp) {
        model.addComponent(comp);
        invalidate();
    }

    public void addWire(Point start, Point end) {
        // The path is copied, so the list handed to the model is not the one that finishWire
        // clears right after this call.
        model.addWire(start, end, new ArrayList<>(dragPath));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CircuitComponent comp : model.getComponents()) {
            comp.draw(canvas, paint);
        }
        for (Wire wire : model.getWires()) {
            drawWire(canvas, wire);
        }
        // The live path is drawn only in wiring mode. It runs from the snapped start pin through
        // each sampled point, and the first sample is the raw down point, so the first segment
        // joins the pin to where the finger landed.
        if (!editMode && dragStartPoint != null && !dragPath.isEmpty()) {
            Point last = dragStartPoint;
            for (Point p : dragPath) {
                canvas.drawLine(last.x, last.y, p.x, p.y, paint);
                last = p;
            }
            if (dragEndPoint != null) {
                canvas.drawLine(last.x, last.y, dragEndPoint.x, dragEndPoint.y, paint);
            }
        }
        if (selected != null && editMode) {
            drawSelectionBox(canvas, selected);
        }
    }

    /**
     * Draws a polyline from start through each bend to end; a wire with no bends is a single
     * straight segment.
     */
    private void drawWire(Canvas canvas, Wire wire) {
        Point prev = wire.start;
        for (Point p : wire.bends) {
            canvas.drawLine(prev.x, prev.y, p.x, p.y, paint);
            prev = p;
        }
        canvas.drawLine(prev.x, prev.y, wire.end.x, wire.end.y, paint);
    }

    /**
     * Draws a dashed blue outline of the bounds and a 30×30 red square in the top-right corner;
     * for bounds with right 200 and top 100, the square is (170,100)-(200,130). handleDeleteTap
     * rebuilds the same square, so the two must change together.
     */
    private void drawSelectionBox(Canvas canvas, CircuitComponent comp) {
        Rect box = comp.getBounds();
        Paint boxPaint = new Paint();
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.BLUE);
        boxPaint.setStrokeWidth(5);
        boxPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        canvas.drawRect(box, boxPaint);

        Paint closePaint = new Paint();
        closePaint.setStyle(Paint.Style.FILL);
        closePaint.setColor(Color.RED);
        Rect closeRect = new Rect(box.right - 30, box.top, box.right, box.top + 30);
        canvas.drawRect(closeRect, closePaint);
    }

    /**
     * Draws a straight dashed line from start to end that ignores bends, plus the same 30×30
     * midpoint square that wireMidpointBox computes.
     */
    private void drawWireHighlight(Canvas canvas, Wire wire) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.BLUE);
        p.setStrokeWidth(5);
        p.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        canvas.drawLine(wire.start.x, wire.start.y, wire.end.x, wire.end.y, p);
        Paint dp = new Paint();
        dp.setStyle(Paint.Style.FILL);
        dp.setColor(Color.RED);
        // 删除标识
        int mx = (wire.start.x + wire.end.x) / 2;
        int my = (wire.start.y + wire.end.y) / 2;
        Rect del = new Rect(mx - 15, my - 15, mx + 15, my + 15);
        canvas.drawRect(del, dp);
    }

    /**
     * Keeps the pin with the strictly smallest Euclidean distance, so ties go to the earlier pin.
     * Returns null when there are no pins or when the nearest pin is 50 or more away; for pins
     * (0,0) and (100,0) and a touch at (30,40), the distances are 50 and about 80.6, so the result
     * is null.
     */
    private Point findNearestPoint(CircuitComponent comp, float x, float y) {
        double min = Double.MAX_VALUE;
        Point np = null;
        for (Point p : comp.getPins()) {
            double d = Math.sqrt(Math.pow(p.x - x, 2) + Math.pow(p.y - y, 2));
            if (d < min) {
                min = d;
                np = p;
            }
        }
        return min < HIT_RADIUS ? np : null;
    }

    /**
     * Returns the first component in list order that has a pin within the per-axis square. A touch
     * at (40,40) from pin (0,0) matches here, even though findNearestPoint rejects it at a
     * distance of about 56.6.
     */
    private CircuitComponent findComponentAt(float x, float y) {
        for (CircuitComponent comp : model.getComponents()) {
            for (Point p : comp.getPins()) {
                if (Math.abs(p.x - x) < HIT_RADIUS && Math.abs(p.y - y) < HIT_RADIUS) {
                    return comp;
                }
            }
        }
        return null;
    }

    private CircuitComponent findComponentContaining(Point p) {
        // Scans from the end of the list, so the component added last, which onDraw paints on top,
        // wins.
        for (int i = model.getComponents().size() - 1; i >= 0; --i) {
            CircuitComponent comp = model.getComponents().get(i);
            Rect r = comp.getBounds();
            if (r.contains(p.x, p.y)) return comp;
        }
        return null;
    }

    private Wire findWireAt(Point p) {
        for (int i = model.getWires().size() - 1; i >= 0; --i) {
            Wire wire = model.getWires().get(i);
            if (wire.isHit(p)) return wire;
        }
        return null;
    }

    /**
     * A drop within 10 of a pin on both axes returns a new Point at that pin's coordinates, since
     * dx + pos.x is pin.x; for pin (105,200) and drop (100,195), the result is (105,200).
     * Otherwise the drop Point itself is returned.
     */
    private Point snapToPin(Point drop, CircuitComponent comp) {
        for (Point pin : comp.getPins()) {
            if (Math.abs(pin.x - drop.x) < 10 && Math.abs(pin.y - drop.y) < 10) {
                Point pos = comp.position;
                int dx = pin.x - pos.x;
                int dy = pin.y - pos.y;
                return new Point(dx + pos.x, dy + pos.y);
            }
        }
        return drop;
    }

    /**
     * A pin is added once for each wire end equal to it, so the list can hold duplicates.
     */
    private List<Point> findWiresConnectedTo(CircuitComponent op) {
        List<Point> connected = new ArrayList<>();
        for (Wire wire : model.getWires()) {
            for (Point pin : op.getPins()) {
                if (wire.start.equals(pin)) connected.add(pin);
                if (wire.end.equals(pin)) connected.add(pin);
            }
        }
        return connected;
    }

    private Rect wireMidpointBox(Wire wire) {
        // The midpoint uses integer division: for (0,0)-(101,50) it is (50,25), giving the box
        // (35,10)-(65,40).
        int mx = (wire.start.x + wire.end.x) / 2;
        int my = (wire.start.y + wire.end.y) / 2;
        return new Rect(mx - 15, my - 15, mx + 15, my + 15);
    }

    // 编辑模式下移动/删除元件，否则拖拽创建连线
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Actions other than down, move and up are ignored; returning true keeps the move and up
        // events of each gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (editMode) {
                    beginMove(event);
                } else {
                    beginWire(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (editMode) {
                    moveSelected(event);
                } else {
                    extendWire(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (editMode) {
                    handleDeleteTap(event);
                } else {
                    finishWire(event);
                }
                break;
        }
        return true;
    }

    private void beginWire(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        CircuitComponent start = findComponentAt(x, y);
        // With no component near the touch, dragStart becomes null, and extendWire and finishWire
        // then do nothing. dragStartPoint can still be null when a component was found but no pin
        // is within the Euclidean radius.
        dragStart = start;
        if (start != null) {
            dragStartPoint = findNearestPoint(start, x, y);
            dragPath.clear();
            dragPath.add(new Point((int) x, (int) y));
        }
    }

    private void beginMove(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        Point touch = new Point((int) event.getX(), (int) event.getY());
        // Resetting lastTouch on down makes the first move's change relative to the down point.
        lastTouch.set((int) event.getX(), (int) event.getY());
        // 命中元件
        CircuitComponent hit = findComponentContaining(touch);
        // A miss keeps the previous selection, so a drag over empty space still moves the
        // component selected earlier.
        if (hit != null) {
            selected = hit;
        }
        invalidate();
    }

    private void extendWire(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (dragStart != null) {
            Point p = new Point((int) x, (int) y);
            // Every move sample is appended, and dragEndPoint refers to the same Point as the last
            // entry.
            dragPath.add(p);
            dragEndPoint = p; // 实时更新结束点
            invalidate();
        }
    }

    private void moveSelected(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (selected != null) {
            // For lastTouch (100,100) and an event at (112,95), the result is dx 12 and dy -5.
            int dx = (int) event.getX() - lastTouch.x;
            int dy = (int) event.getY() - lastTouch.y;
            // shiftWires runs before the offset, so it compares wire ends with what getPins
            // returns for the unmoved component.
            shiftWires(selected, dx, dy);
            selected.position.offset(dx, dy);
            lastTouch.set((int) event.getX(), (int) event.getY());
            invalidate();
        }
    }

    private void finishWire(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (dragStart != null) {
            CircuitComponent end = findComponentAt(x, y);
            // A wire is only created when the drag began near a pin and the finger lifts near a pin
            // of a different component. Lifting over nothing, or over the starting component,
            // discards the drag.
            if (end != null && end != dragStart) {
                // The end is replaced by the snapped pin and appended as the final bend; no wire
                // is added unless both the start and end pins were found.
                dragEndPoint = findNearestPoint(end, x, y);
                if (dragStartPoint != null && dragEndPoint != null) {
                    dragPath.add(dragEndPoint);
                    addWire(dragStartPoint, dragEndPoint);
                }
            }
            // This cleanup runs whether or not a wire was created.
            dragStart = null;
            dragStartPoint = null;
            dragEndPoint = null;
            dragPath.clear();
            invalidate();
        }
    }

    private void handleDeleteTap(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        // 仅在选中元件时，才处理关闭按钮点击
        if (selected != null) {
            Rect box = selected.getBounds();
            Rect closeRect = new Rect(box.right - 30, box.top, box.right, box.top + 30);
            if (closeRect.contains((int) e.getX(), (int) e.getY())) {
                // Wires are removed first because removeConnectedWires reads the component's pins.
                removeConnectedWires(selected);
                model.getComponents().remove(selected);
                selected = null;
                invalidate();
            }
        }
    }

    private void removeConnectedWires(CircuitComponent op) {
        // Matches are collected first and removed afterwards, since removing from the list while
        // the for-each loop walks it would throw ConcurrentModificationException. A wire goes if
        // either end equals any pin.
        List<Wire> toRemove = new ArrayList<>();
        for (Wire wire : model.getWires()) {
            if (op.getPins().contains(wire.start) || op.getPins().contains(wire.end)) toRemove.add(wire);
        }
        model.getWires().removeAll(toRemove);
    }

    private void reattachWires(CircuitComponent op) {
        for (Wire wire : model.getWires()) {
            // Compares each wire's start with pin 0 and, failing that, its end with pin 1, and
            // resets the matching end through setEnds.
            if (wire.start.equals(op.getPins().get(0))) wire.setEnds(op.getPins().get(0), wire.end);
            else if (wire.end.equals(op.getPins().get(1))) wire.setEnds(wire.start, op.getPins().get(1));
        }
    }

    private boolean isPointInComponentImage(Point p, CircuitComponent comp) {
        // Tests an inclusive rectangle the size of the bitmap, centred on getImageCenter; an 80×40
        // bitmap centred at (200,100) covers x from 160 to 240 and y from 80 to 120.
        Bitmap img = comp.getBitmap();
        Point pos = comp.getImageCenter();
        int w = img.getWidth() / 2, h = img.getHeight() / 2;
        return p.x >= pos.x - w && p.x <= pos.x + w && p.y >= pos.y - h && p.y <= pos.y + h;
    }

    private boolean isPointNearWire(Point p, Wire wire) {
        // Perpendicular distance to the infinite line through start and end. For the wire
        // (0,0)-(100,0), both (50,15) and (300,5) count as near, at distances 15 and 5. When start
        // equals end, the double division yields NaN or Infinity, so the result is false.
        double d = Math.abs(
                (wire.end.y - wire.start.y) * p.x - (wire.end.x - wire.start.x) * p.y + wire.end.x * wire.start.y - wire.end.y * wire.start.x) /
                Math.sqrt(Math.pow(wire.end.y - wire.start.y, 2) + Math.pow(wire.end.x - wire.start.x, 2));
        return (float) d < 20;
    }

    /**
     * A matching end is moved in place, and that same Point object is then put into bends if no
     * equal point is already there: at the front for the start, at the back for the end.
     */
    private void shiftWires(CircuitComponent op, int dx, int dy) {
        for (int i = 0; i < model.getWires().size(); i++) {
            for (Point ep : op.getPins()) {
                Wire wire = model.getWires().get(i);
                if (wire.start.equals(ep)) {
                    wire.start.x += dx;
                    wire.start.y += dy;
                    if (!wire.bends.contains(wire.start)) wire.bends.add(0, wire.start);
                    model.getWires().set(i, wire);
                }
                if (wire.end.equals(ep)) {
                    wire.end.x += dx;
                    wire.end.y += dy;
                    if (!wire.bends.contains(wire.end)) wire.bends.add(wire.end);
                    model.getWires().set(i, wire);
                }
            }
        }
    }

    /**
     * A repaint is needed because onDraw uses editMode to choose between the drag path and the
     * selection box; drag and selection state are left as they are.
     */
    public void setEditMode(boolean mode) {
        this.editMode = mode;
        invalidate();
    }

    public void setComponentPosition(String id, Point newPos) {
        // Sets position on the first component with an equal id, keeping the caller's Point, which
        // later offsets in moveSelected change in place. Connected wires are not shifted here.
        for (CircuitComponent comp : model.getComponents()) {
            if (comp.id.equals(id)) {
                comp.position = newPos;
                invalidate();
                break;
            }
        }
    }
}
