/*
 * Draws an editable circuit and runs it: parts are painted from their type and status, wires as
 * polylines between terminal points, and touches become edits handled by the app.circuit helpers.
 * comps and lines are the shared model. Every undoable edit first pushes a serialized snapshot of
 * both onto a bounded stack, and flip and layWire also keep a snapshot to roll back to when a
 * short is reported. After a change, refresh repeats LinkageUtil.refreshAll until statuses stop
 * changing, then restarts a one-second ticker that drives the timer relays. The edit, preview and
 * slicing flags decide whether a touch drags, deletes, wires or flips.
 */
package com.selvitro.data.business.simulation.view.simulation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvitro.data.business.simulation.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.circuit.ComponentFactory;
import app.circuit.ComponentResources;
import app.circuit.GeometryUtil;
import app.circuit.InputLinkUtil;
import app.circuit.JsonExporter;
import app.circuit.LinkMap;
import app.circuit.LinkageUtil;
import app.common.ChangeCallback;
import app.device.DeviceTypes;
import app.model.ComponentBean;
import app.model.InputBean;
import app.model.LineConnector;
import app.model.LinePathBean;

/**
 * The wiring canvas: draws the parts by their type's image for their status, their terminals and
 * the wires, and turns touches into edits (lay a wire terminal to terminal, flip a switch, ask to
 * delete a wire; in edit mode move or remove a part) run through the app.circuit helpers.
 */
public class SimulationConnectionView extends View {

    /**
     * Host callbacks. onBeforeStateChanged receives the undo depth after every push, pop or clear.
     * onDeleteLine receives raw screen coordinates, and onAddText receives the label's text twice.
     */
    public interface ConnectionListener {
        void onAddText(String original, String newText);

        void onBeforeStateChanged(int state);

        void onNextStateChanged(int state);

        void onDelayRequest(ComponentBean bean);

        void onDeleteLine(String lineId, float x, float y);

        void onMessage(String msg);
    }

    /**
     * Terminal hit radius in unscaled model units; nearestInput accepts touches within 1.5 times
     * this, which is 60 units.
     */
    private static final float PORT_RADIUS = 40f;
    /**
     * Side of the red delete square, which is centred on the selected part's top-right corner.
     */
    private static final float BOX = 44f;
    /**
     * When the stack grows past 30 snapshots, the oldest ones are dropped from its tail.
     */
    private static final int MAX_UNDO = 30;
    /**
     * Cap on refreshAll passes per settle, so a circuit whose statuses keep changing still
     * returns.
     */
    private static final int MAX_PASSES = 10;

    /**
     * Parts in draw order. tap scans from the end, so the last-drawn part wins a touch.
     * setComponents and restore replace this list wholesale.
     */
    private List<ComponentBean> comps = new ArrayList<>();
    /**
     * Wires keyed "fromInputId_toInputId". Each value is an ordered polyline whose first point
     * sits on the first terminal and whose last point sits on the second.
     */
    private HashMap<String, List<LinePathBean>> lines = new HashMap<>();
    /**
     * Serialized (comps, lines) pairs, newest at the head.
     */
    private final Deque<byte[]> undoStack = new ArrayDeque<>();
    /**
     * Bitmaps are decoded lazily, one per resource id, and kept for the life of the view.
     */
    private final Map<Integer, Bitmap> bitmaps = new HashMap<>();
    /**
     * Maps each raw resource id to the SoundPool sample id it was loaded as.
     */
    private final Map<Integer, Integer> sounds = new HashMap<>();
    /**
     * Wires attached to the part being dragged. They are gathered once when the drag starts and
     * cleared on release.
     */
    private final List<LineConnector> connectors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SoundPool soundPool;
    private ConnectionListener listener;
    private float scale = 1f;
    private boolean editMode;
    private boolean previewMode;
    /**
     * While slicing, the wire highlight, the selection frame and the delete box are not drawn, and
     * a touch on the delete box is not taken.
     */
    private boolean slicing;
    /**
     * Set only through shortCallback during connectInputs. layWire, energise and settle reset it
     * before or after use.
     */
    private boolean shorted;
    private String selectedLineId;

    /**
     * All in model units. down is where the gesture started, last is the previous move (for drag
     * deltas), and touch is the current finger position for the wire preview.
     */
    private float downX, downY, lastX, lastY, touchX, touchY;
    /**
     * Becomes true once the finger has travelled past the touch slop, and stays true for the rest
     * of the gesture.
     */
    private boolean moved;
    /**
     * dragTarget, deleteTarget, wireFromComp and wireFrom are reset on every ACTION_DOWN. At most
     * one kind is armed per gesture, chosen by the mode.
     */
    private ComponentBean dragTarget;
    private ComponentBean deleteTarget;
    private ComponentBean wireFromComp;
    private InputBean wireFrom;

    /**
     * Ignores its argument and only flags that a short was reported.
     */
    private final ChangeCallback shortCallback = changed -> shorted = true;

    /**
     * Reposts itself every 1000 ms for as long as tick reports a counting timer relay.
     * startTicking and onDetachedFromWindow remove it.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (tick()) postDelayed(this, 1000);
        }
    };

    public SimulationConnectionView(Context context) {
        this(context, null);
    }

    public SimulationConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        int[] raws = {R.raw.com_km_va, R.raw.comp_onoff_click, R.raw.comp_onoff_kk, R.raw.erro_short};
        // Each sample id is kept under its raw resource id, so play can look it up.
        for (int raw : raws) sounds.put(raw, soundPool.load(context, raw, 1));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The ticker is removed before the pool is released, so no later tick can reach
        // soundPool.play.
        removeCallbacks(ticker);
        soundPool.release();
    }

    public void setOnListener(ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the list but keeps the caller's map itself, so wire edits made here change that map.
     * Text labels are re-measured, undo history is cleared, and the ticker restarts if a relay is
     * counting.
     */
    public void setComponents(List<ComponentBean> list, HashMap<String, List<LinePathBean>> map) {
        comps = list == null ? new ArrayList<>() : new ArrayList<>(list);
        lines = map == null ? new HashMap<>() : map;
        for (ComponentBean bean : comps) {
            if (DeviceTypes.deviceText.equals(bean.getType())) sizeText(bean);
        }
        undoStack.clear();
        notifyUndo();
        startTicking();
        invalidate();
    }

    /**
     * The scale is stored first, then the circuit is loaded exactly as setComponents does.
     */
    public void setComponentsWithScale(List<ComponentBean> list, HashMap<String, List<LinePathBean>> map, float scale) {
        this.scale = scale;
        setComponents(list, map);
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode deselects every part, so no frame or delete box is left on screen.
        if (!editMode) LinkageUtil.clearSelection(comps);
        invalidate();
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
        // Entering preview forces edit mode off. Leaving preview does not turn edit mode back on.
        if (previewMode) setEditMode(false);
    }

    public void setSlicing(boolean slicing) {
        this.slicing = slicing;
        invalidate();
    }

    public void addComponent(String type) {
        // The snapshot is taken before the part exists, so undo removes it again.
        pushUndo();
        ComponentBean bean = ComponentFactory.createComponent(type, comps);
        LinkageUtil.clearSelection(comps);
        comps.add(bean);
        // editMode is set directly rather than through setEditMode, so the new part can be dragged
        // at once.
        editMode = true;
        invalidate();
    }

    public void addText(String text) {
        pushUndo();
        ComponentBean bean = ComponentFactory.createText(text, comps);
        // The label is measured before it is added, so its drag area already fits the text.
        sizeText(bean);
        LinkageUtil.clearSelection(comps);
        comps.add(bean);
        editMode = true;
        invalidate();
    }

    /**
     * Only the first label whose text equals original changes. When nothing matches, no undo entry
     * is pushed. original must not be null, because equals is called on it.
     */
    public void updateText(String original, String newText) {
        for (ComponentBean bean : comps) {
            if (DeviceTypes.deviceText.equals(bean.getType()) && original.equals(bean.getText())) {
                pushUndo();
                bean.setText(newText);
                sizeText(bean);
                invalidate();
                return;
            }
        }
    }

    public void deleteLine(String lineId) {
        pushUndo();
        LinkMap.removeLink(comps, lines, lineId);
        selectedLineId = null;
        // Statuses depend on the wires, so removing one is followed by a full refresh.
        refresh();
    }

    public void clearLineSelection(String lineId) {
        // Clears the highlight only if lineId is the wire currently highlighted; any other id
        // leaves it as it is.
        if (lineId != null && lineId.equals(selectedLineId)) selectedLineId = null;
        invalidate();
    }

    public void clearAllLines() {
        // Undoable: the snapshot is pushed before LinkMap.link receives comps and lines, and
        // statuses are then re-settled.
        pushUndo();
        LinkMap.link(comps, lines);
        refresh();
    }

    /**
     * Does nothing on an empty stack. Restoring swaps in freshly deserialized lists, so part
     * references held from before no longer point into the model.
     */
    public void undo() {
        if (undoStack.isEmpty()) return;
        restore(undoStack.pop());
        notifyUndo();
        startTicking();
        invalidate();
    }

    public String getDataJson() {
        return JsonExporter.toJson(scale, comps, lines);
    }

    /** Overwrites the local draft saveId (run off the main thread by the presenter). */
    public void updateDraft(long saveId, String name) {
        JsonExporter.exportJsonToSave(saveId, name, scale, comps, lines);
    }

    /** Stores the circuit as a new local draft of userId. */
    public void saveDraft(String name, String userId) {
        JsonExporter.exportJson(name, scale, comps, lines, userId);
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        canvas.save();
        // Everything below is drawn in model coordinates; onTouchEvent divides touches by the same
        // scale so hits line up.
        canvas.scale(scale, scale);
        // Parts are drawn first, then wires, then terminal dots, so wires and terminals always
        // appear over the part images.
        for (ComponentBean bean : comps) drawComponent(canvas, bean);
        for (Map.Entry<String, List<LinePathBean>> entry : lines.entrySet()) {
            drawLine(canvas, entry.getValue(), entry.getKey().equals(selectedLineId) && !slicing);
        }
        for (ComponentBean bean : comps) {
            if (bean.getInput() == null) continue;
            for (InputBean input : bean.getInput()) {
                paint.setStyle(Paint.Style.FILL);
                // A terminal dot takes its source's colour, or dark grey when it has no source.
                paint.setColor(input.getSource() != null ? parse(input.getSource().getColor()) : Color.DKGRAY);
                canvas.drawCircle(input.getX(), input.getY(), 9f, paint);
            }
        }
        // The rubber-band wire from the start terminal to the finger appears only after the
        // gesture has moved past the slop.
        if (wireFrom != null && moved) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5f);
            paint.setColor(Color.GRAY);
            canvas.drawLine(wireFrom.getX(), wireFrom.getY(), touchX, touchY, paint);
        }
        canvas.restore();
    }

    private void drawComponent(Canvas canvas, ComponentBean bean) {
        RectF rect = area(bean);
        canvas.save();
        // Rotation about the centre applies to the image or text only. The selection frame is
        // drawn after restore, so it stays axis-aligned.
        if (bean.getRotate() != 0) canvas.rotate(bean.getRotate(), rect.centerX(), rect.centerY());
        if (DeviceTypes.deviceSource.equals(bean.getType())) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(parse(bean.getColor()));
            canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint);
            drawText(canvas, bean.getText(), rect.left, rect.top - 8f, 36f, Color.BLACK);
        } else if (DeviceTypes.deviceText.equals(bean.getType())) {
            // The baseline sits 20% of the size above the bottom of the box sizeText made, which
            // is 1.2 × size tall. For size 40 the box is 48 high and the baseline is 8 above its
            // bottom.
            drawText(canvas, bean.getText(), rect.left, rect.bottom - bean.getSize() * 0.2f, bean.getSize(), parse(bean.getColor()));
        } else {
            Bitmap bitmap = bitmap(imageOf(bean));
            if (bitmap != null) canvas.drawBitmap(bitmap, null, rect, paint);
            // Pole count 10 or 11 marks a timer relay. While it is counting the label reads
            // current/total, e.g. "3/10s"; otherwise it reads just "10s".
            if (DeviceTypes.getPoleCount(bean.getType()) == 10 || DeviceTypes.getPoleCount(bean.getType()) == 11) {
                String time = (bean.isOpen() ? bean.getCurrDelayTime() + "/" : "") + bean.getTotalDelayTime() + "s";
                drawText(canvas, time, rect.left + 10f, rect.bottom - 10f, 30f, Color.BLACK);
            }
        }
        canvas.restore();
        if (editMode && bean.isSelected() && !slicing) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3f);
            paint.setColor(Color.BLUE);
            canvas.drawRect(rect, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            // A red square with a white X inset 10 units from each side.
            canvas.drawRect(deleteBox(bean), paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(4f);
            RectF box = deleteBox(bean);
            canvas.drawLine(box.left + 10, box.top + 10, box.right - 10, box.bottom - 10, paint);
            canvas.drawLine(box.right - 10, box.top + 10, box.left + 10, box.bottom - 10, paint);
        }
    }

    private void drawLine(Canvas canvas, List<LinePathBean> path, boolean selected) {
        if (path == null || path.isEmpty()) return;
        LinePathBean first = path.get(0);
        LinePathBean last = path.get(path.size() - 1);
        // The wire colour comes from the first point's source, else the last point's source, else
        // black.
        String color = first.getSource() != null ? first.getSource().getColor()
                : last.getSource() != null ? last.getSource().getColor() : "#000000";
        Path p = new Path();
        p.moveTo(first.getX(), first.getY());
        for (int i = 1; i < path.size(); i++) p.lineTo(path.get(i).getX(), path.get(i).getY());
        paint.setStyle(Paint.Style.STROKE);
        // A selected wire gets a wider translucent orange stroke under its normal 6-unit stroke.
        if (selected) {
            paint.setStrokeWidth(14f);
            paint.setColor(Color.argb(120, 255, 160, 0));
            canvas.drawPath(p, paint);
        }
        paint.setStrokeWidth(6f);
        paint.setColor(parse(color));
        canvas.drawPath(p, paint);
    }

    private void drawText(Canvas canvas, String text, float x, float y, float size, int color) {
        if (text == null) return;
        textPaint.setTextSize(size);
        textPaint.setColor(color);
        canvas.drawText(text, x, y, textPaint);
    }

    /** The image of a part for its status: the *_0 image at rest, the *_1 (or numbered) one when on. */
    private static int imageOf(ComponentBean bean) {
        int s = bean.getStatus();
        // Any positive status counts as on for the two-image parts.
        boolean on = s > 0;
        switch (bean.getType()) {
            case "Lamp": return on ? R.mipmap.comp_lamb_1 : R.mipmap.comp_lamb_0;
            case "LedRed": return on ? R.mipmap.comp_led_red_1 : R.mipmap.comp_led_red_0;
            case "LedYellow": return on ? R.mipmap.comp_led_yellow_1 : R.mipmap.comp_led_yellow_0;
            case "LedGreen": return on ? R.mipmap.comp_led_green_1 : R.mipmap.comp_led_green_0;
            case "Buzzer": return on ? R.mipmap.comp_buzzer_1 : R.mipmap.comp_buzzer_0;
            case "Motor":
                if (!on) return R.mipmap.comp_motor;
                // Motor statuses 1 and 2 pick their own frames, and any higher status shows the
                // third frame.
                return s == 1 ? R.mipmap.comp_motor_turn1 : s == 2 ? R.mipmap.comp_motor_turn2 : R.mipmap.comp_motor_turn3;
            case "Motor2": return on ? R.mipmap.comp_motor2_turn0 : R.mipmap.comp_motor2;
            case "Motor3": return on ? R.mipmap.comp_motor3_trun0 : R.mipmap.comp_motor3;
            case "TwoEnergyMeter": return R.mipmap.comp_energy_meter_2p;
            case "Socket": return R.mipmap.comp_cz;
            case "Fuse1P": return R.mipmap.comp_fuse_1p;
            case "Fuse2P": return R.mipmap.comp_fuse_2p;
            case "Fuse3P": return R.mipmap.comp_fuse_3p;
            case "SwitchPower": return R.mipmap.comp_switch_power;
            case "Terminal": return R.mipmap.comp_terminal;
            case "TbV": return R.mipmap.comp_terminal_strip_v;
            case "TbH": return R.mipmap.comp_terminal_strip_h;
            case "OnOff": return on ? R.mipmap.comp_on_off12 : R.mipmap.comp_on_off11;
            case "OnOff2": return on ? R.mipmap.comp_on_off22 : R.mipmap.comp_on_off21;
            case "Off22":
                // Off22 has one image for each of statuses 1 to 3; any other status shows the rest
                // image.
                return s == 1 ? R.mipmap.comp_off22_1 : s == 2 ? R.mipmap.comp_off22_2 : s == 3 ? R.mipmap.comp_off22_3 : R.mipmap.comp_off22_0;
            case "OneAirSwitch": return on ? R.mipmap.comp_kk_1p_1 : R.mipmap.comp_kk_1p_0;
            case "TwoAirSwitch": return on ? R.mipmap.comp_kk_2p_1 : R.mipmap.comp_kk_2p_0;
            case "ThreeAirSwitch": return on ? R.mipmap.comp_kk_3p_1 : R.mipmap.comp_kk_3p_0;
            case "SkBreaker": return on ? R.mipmap.comp_sk_breaker_1 : R.mipmap.comp_sk_breaker_0;
            case "onePRCD": return on ? R.mipmap.comp_rcd_1p_1 : R.mipmap.comp_rcd_1p_0;
            case "twoPRCD": return on ? R.mipmap.comp_rcd_2p_1 : R.mipmap.comp_rcd_2p_0;
            case "ThreePRCD": return on ? R.mipmap.comp_rcd_3p_1 : R.mipmap.comp_rcd_3p_0;
            case "SbGreen":
            case "AlSbGreen": return on ? R.mipmap.comp_sb_green_1 : R.mipmap.comp_sb_green_0;
            case "SbRed":
            case "AlSbRed": return on ? R.mipmap.comp_sb_red_1 : R.mipmap.comp_sb_red_0;
            case "ScramSwitch": return on ? R.mipmap.comp_scram_switch_1 : R.mipmap.comp_scram_switch_0;
            case "KnobSwitch":
                // KnobSwitch statuses of 2 or more share the second image, and 0 or below shows
                // the rest image.
                return s == 1 ? R.mipmap.comp_knob_switch_1 : s >= 2 ? R.mipmap.comp_knob_switch_2 : R.mipmap.comp_knob_switch_0;
            case "FloatSwitch": return on ? R.mipmap.comp_float_switch_1 : R.mipmap.comp_float_switch_0;
            case "TravelSwitch": return on ? R.mipmap.comp_travel_switch_1 : R.mipmap.comp_travel_switch_0;
            case "KmNo": return on ? R.mipmap.comp_km_no_1 : R.mipmap.comp_km_no;
            case "KmNc": return on ? R.mipmap.comp_km_nc_1 : R.mipmap.comp_km_nc;
            case "KmNoNc": return on ? R.mipmap.comp_km_nonc_1 : R.mipmap.comp_km_nonc;
            case "KmNoNc2": return on ? R.mipmap.comp_km_nonc2_1 : R.mipmap.comp_km_nonc2;
            case "FR": return on ? R.mipmap.comp_fr_1 : R.mipmap.comp_fr_0;
            case "KA8Points": return on ? R.mipmap.comp_ka_8_points_1 : R.mipmap.comp_ka_8_points_0;
            case "KA14Points": return on ? R.mipmap.comp_ka_14_points_1 : R.mipmap.comp_ka_14_points_0;
            // For these two timer relays only status 2 shows the energised image; status 1 still
            // shows the rest image.
            case "KtPowerOn": return s == 2 ? R.mipmap.comp_kt_power_on_delay_1 : R.mipmap.comp_kt_power_on_delay_0;
            case "KtBreaker": return s == 2 ? R.mipmap.comp_kt_beaker_delay_1 : R.mipmap.comp_kt_beaker_delay_0;
            // Any type not listed falls back to one shared image.
            default: return R.mipmap.comp_mark_text;
        }
    }

    private Bitmap bitmap(int res) {
        // Each resource is decoded once. If a decode fails, null is cached, so it is not retried
        // and the part draws no image.
        if (!bitmaps.containsKey(res)) bitmaps.put(res, BitmapFactory.decodeResource(getResources(), res));
        return bitmaps.get(res);
    }

    /**
     * Any colour string that Color.parseColor rejects is drawn as black instead of throwing during
     * a draw.
     */
    private static int parse(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    // ---------------------------------------------------------------- touches

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Converts to model units so hit tests match the scaled drawing.
        float x = event.getX() / scale;
        float y = event.getY() / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = touchX = x;
                downY = lastY = touchY = y;
                moved = false;
                dragTarget = deleteTarget = wireFromComp = null;
                wireFrom = null;
                // In preview the down event is consumed but no target is armed. Only the tap path
                // on release can act, and that path can flip switches but not select wires or ask
                // for delays.
                if (previewMode) return true;
                if (editMode) {
                    ComponentBean selected = selected();
                    // The delete box is checked before the drag area. It only arms deleteTarget;
                    // the part is removed on release if the finger is still inside the box.
                    if (selected != null && !slicing && deleteBox(selected).contains(x, y)) {
                        deleteTarget = selected;
                    } else {
                        // Touching a part selects only that part, and touching empty space clears
                        // the selection.
                        dragTarget = LinkageUtil.findByDragArea(comps, x, y);
                        if (dragTarget != null) LinkageUtil.selectOnly(dragTarget, comps);
                        else LinkageUtil.clearSelection(comps);
                    }
                } else {
                    // Outside edit mode, a down on a terminal starts a wire. wireFrom stays null
                    // when no terminal of the hit part is within 60 units.
                    wireFromComp = LinkageUtil.findByInputPoint(comps, x, y);
                    wireFrom = nearestInput(wireFromComp, x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                touchX = x;
                touchY = y;
                // The slop is divided by scale so that zooming does not change how far the finger
                // must travel on screen.
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() / scale;
                if (!moved && Math.hypot(x - downX, y - downY) > slop) {
                    moved = true;
                    // The undo snapshot is pushed once, when the drag starts, so one undo reverts
                    // the whole drag. The attached wires are collected at the same moment.
                    if (dragTarget != null) {
                        pushUndo();
                        LinkMap.collectLines(dragTarget, lines, connectors);
                    }
                }
                // Moves by the delta since the previous event, not since the down event, so the
                // moves add up exactly.
                if (moved && dragTarget != null) moveComponent(dragTarget, x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The part is removed only if the finger lifts inside the same delete box it went
                // down in.
                if (deleteTarget != null && deleteBox(deleteTarget).contains(x, y)) {
                    pushUndo();
                    LinkageUtil.removeComponent(comps, lines, deleteTarget.getVid());
                    refresh();
                } else if (dragTarget != null && !moved && DeviceTypes.deviceText.equals(dragTarget.getType())) {
                    if (listener != null) listener.onAddText(dragTarget.getText(), dragTarget.getText());
                } else if (wireFrom != null && moved) {
                    ComponentBean toComp = LinkageUtil.findByInputPoint(comps, x, y);
                    InputBean to = nearestInput(toComp, x, y);
                    if (to != null) layWire(wireFromComp, wireFrom, toComp, to);
                } else if (!moved && !editMode) {
                    // A still tap outside edit mode goes to tap. Raw screen coordinates are passed
                    // along for onDeleteLine.
                    tap(x, y, event.getRawX(), event.getRawY());
                }
                wireFrom = null;
                dragTarget = deleteTarget = null;
                connectors.clear();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the gesture targets without deleting, wiring or tapping. A drag
                // already moved keeps its position and its undo entry.
                wireFrom = null;
                dragTarget = deleteTarget = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Touch zones are checked from the last part backwards, so the topmost part wins, and only the
     * first zone hit acts. Timer relays ask the host for a delay instead of flipping, except in
     * preview. If no zone is hit, the first wire segment found within 20 units is highlighted and
     * offered for deletion, searching the map in its unordered iteration order.
     */
    private void tap(float x, float y, float rawX, float rawY) {
        for (int i = comps.size() - 1; i >= 0; i--) {
            ComponentBean bean = comps.get(i);
            List<List<Float>> touch = bean.getTouch();
            if (touch == null) continue;
            for (int zone = 0; zone < touch.size(); zone++) {
                List<Float> r = touch.get(zone);
                if (!GeometryUtil.isPointInRect(r.get(0), r.get(1), r.get(2), r.get(3), x, y)) continue;
                int pole = DeviceTypes.getPoleCount(bean.getType());
                if (pole == 10 || pole == 11) {
                    if (!previewMode && listener != null) listener.onDelayRequest(bean);
                } else {
                    flip(bean, i, zone);
                }
                return;
            }
        }
        if (previewMode) return;
        for (Map.Entry<String, List<LinePathBean>> entry : lines.entrySet()) {
            List<LinePathBean> path = entry.getValue();
            for (int k = 1; k < path.size(); k++) {
                LinePathBean a = path.get(k - 1), b = path.get(k);
                if (GeometryUtil.isPointNearSegment(x, y, a.getX(), a.getY(), b.getX(), b.getY(), 20f)) {
                    selectedLineId = entry.getKey();
                    invalidate();
                    if (listener != null) listener.onDeleteLine(entry.getKey(), rawX, rawY);
                    return;
                }
            }
        }
    }

    // ---------------------------------------------------------------- simulation

    /** Flips one switch zone, then re-energises every net the part touches. */
    private void flip(ComponentBean bean, int index, int zone) {
        // This snapshot only serves rollback on a short; no undo entry is pushed, so switch flips
        // are not undoable.
        byte[] before = snapshot();
        if (DeviceTypes.deviceKnobSwitch.equals(bean.getType())) {
            // For a knob switch the zone's towStatus is inverted and passed as open, together with
            // the wire code mapped from the status; every other part is simply toggled.
            boolean open = !bean.getTowStatus().get(zone);
            LinkageUtil.setTowStatus(bean, DeviceTypes.mapWireCode(bean.getStatus()), open, index, zone, comps);
        } else {
            LinkageUtil.toggleTowStatus(bean, index, zone, comps);
        }
        // The switch sound plays before energising. If a short follows, the error sound plays as
        // well.
        play(ComponentResources.getRawIdForType(bean.getType()));
        energise(bean);
        settle(before);
    }

    private void layWire(ComponentBean fromComp, InputBean from, ComponentBean toComp, InputBean to) {
        // The id joins the two terminal ids, e.g. terminals "a1" and "b2" give "a1_b2". A wire
        // from a terminal to itself, or a second wire between the same pair in either direction,
        // is ignored.
        String lineId = from.getId() + "_" + to.getId();
        if (from.getId().equals(to.getId()) || lines.containsKey(lineId)
                || lines.containsKey(to.getId() + "_" + from.getId())) return;
        byte[] before = snapshot();
        // The same bytes serve both as the undo entry and as the rollback state if a short is
        // reported.
        pushUndo(before);
        List<LinePathBean> path = new ArrayList<>();
        // Each end point starts with two empty lists and copies its terminal's position, v and
        // source.
        path.add(new LinePathBean(from.getId(), from.getX(), from.getY(), new ArrayList<>(), new ArrayList<>(), from.getV(), from.getSource()));
        path.add(new LinePathBean(to.getId(), to.getX(), to.getY(), new ArrayList<>(), new ArrayList<>(), to.getV(), to.getSource()));
        lines.put(lineId, path);
        InputLinkUtil.addMutualLink(comps, fromComp, toComp, path.get(0), path.get(1));
        shorted = false;
        // Only an exception thrown after a short has been reported is swallowed. Any other
        // exception propagates with the wire still in place.
        try {
            LinkageUtil.connectInputs(fromComp, comps, lines, comps.indexOf(fromComp), from.getId(), from.getId(), shortCallback);
        } catch (RuntimeException e) {
            if (!shorted) throw e;
        }
        if (shorted) {
            // On a short, the undo entry pushed above is popped again, because settle restores the
            // pre-wire state and there is nothing to undo.
            undoStack.pop();
            notifyUndo();
        }
        settle(before);
    }

    /**
     * Propagates from each terminal of the flipped part in turn, and stops at the first short so
     * settle can roll back.
     */
    private void energise(ComponentBean bean) {
        shorted = false;
        try {
            for (InputBean input : bean.getInput()) {
                LinkageUtil.connectInputs(bean, comps, lines, comps.indexOf(bean), input.getId(), input.getId(), shortCallback);
                if (shorted) return;
            }
        } catch (RuntimeException e) {
            if (!shorted) throw e;
        }
    }

    /** After a change: a short puts the circuit back as it was, with its sound and message. */
    private void settle(byte[] before) {
        if (shorted) {
            shorted = false;
            // A short restores the exact pre-change snapshot with no refresh, so statuses go back
            // to their values before the change.
            restore(before);
            play(ComponentResources.getErrorRawId());
            if (listener != null) listener.onMessage("短路了，请检查线路！");
        } else {
            refresh();
        }
        invalidate();
    }

    private void refresh() {
        settleStatuses();
        startTicking();
        invalidate();
    }

    /**
     * refreshAll sets the links from the statuses of the pass before, so it runs again until no
     * status changes (at most MAX_PASSES, for a circuit that oscillates); each contactor whose
     * status changed sounds once.
     */
    private void settleStatuses() {
        List<ComponentBean> switched = new ArrayList<>();
        for (int pass = 0; pass < MAX_PASSES; pass++) {
            // Statuses are recorded by vid before each pass, so the comparison below sees what
            // this pass changed.
            Map<String, Integer> before = new HashMap<>();
            for (ComponentBean bean : comps) before.put(bean.getVid(), bean.getStatus());
            LinkageUtil.refreshAll(comps, lines);
            boolean changed = false;
            for (ComponentBean bean : comps) {
                if (bean.getStatus() == before.get(bean.getVid())) continue;
                changed = true;
                // A contactor sounds at most once per settle, even if it changes in several
                // passes.
                if (DeviceTypes.isContactorDevice(bean.getType()) && !switched.contains(bean)) switched.add(bean);
            }
            // Stops at the first pass with no change. For example, if a relay closes in pass 1 and
            // that lights a lamp in pass 2, pass 3 sees no change and the loop ends after three
            // refreshAll calls.
            if (!changed) break;
        }
        for (ComponentBean bean : switched) play(ComponentResources.getRawIdForType(bean.getType()));
    }

    /** One second of the timer relays: true while one is still counting. */
    private boolean tick() {
        boolean counting = false;
        // Statuses are settled only while some part reports isOpen. The check after settling
        // decides whether the ticker reposts, so once the last counting relay finishes, the ticker
        // stops.
        for (ComponentBean bean : comps) counting |= bean.isOpen();
        if (counting) {
            settleStatuses();
            invalidate();
        }
        for (ComponentBean bean : comps) if (bean.isOpen()) return true;
        return false;
    }

    private void startTicking() {
        // Any pending tick is removed first, so repeated calls never leave two tickers running. A
        // new one is posted only if some part is counting.
        removeCallbacks(ticker);
        for (ComponentBean bean : comps) {
            if (bean.isOpen()) {
                postDelayed(ticker, 1000);
                return;
            }
        }
    }

    private void play(int raw) {
        // Raw ids other than the four loaded in the constructor are skipped silently.
        Integer id = sounds.get(raw);
        if (id != null) soundPool.play(id, 1f, 1f, 1, 0, 1f);
    }

    // ---------------------------------------------------------------- helpers

    private void moveComponent(ComponentBean bean, float dx, float dy) {
        LinkageUtil.moveBy(bean, dx, dy);
        // left and top are re-synced from the first two drag-area values after the move.
        bean.setLeft(bean.getDragArea().get(0));
        bean.setTop(bean.getDragArea().get(1));
        // For each collected wire, an endpoint whose terminal belongs to this part follows it. The
        // inner polyline points stay where they are.
        for (LineConnector connector : connectors) {
            List<LinePathBean> path = lines.get(connector.getLineId());
            if (path == null) continue;
            // By layWire's naming, ends[0] is the terminal at the polyline's first point and
            // ends[1] is the terminal at its last.
            String[] ends = connector.getLineId().split("_");
            InputBean start = InputLinkUtil.findById(bean.getInput(), ends[0]);
            InputBean end = InputLinkUtil.findById(bean.getInput(), ends[1]);
            if (start != null) {
                path.get(0).setX(start.getX());
                path.get(0).setY(start.getY());
            }
            if (end != null) {
                path.get(path.size() - 1).setX(end.getX());
                path.get(path.size() - 1).setY(end.getY());
            }
        }
    }

    /**
     * Returns the closest of the part's terminals that lies within 60 units of the touch. Returns
     * null when there is no part, the part has no terminals, or none is in range.
     */
    private InputBean nearestInput(ComponentBean bean, float x, float y) {
        if (bean == null || bean.getInput() == null) return null;
        InputBean best = null;
        double bestDistance = Double.MAX_VALUE;
        for (InputBean input : bean.getInput()) {
            double d = Math.hypot(input.getX() - x, input.getY() - y);
            if (d < bestDistance && GeometryUtil.isPointInCircle(x, y, input.getX(), input.getY(), PORT_RADIUS * 1.5f)) {
                best = input;
                bestDistance = d;
            }
        }
        return best;
    }

    /**
     * Returns the first selected part in list order, or null if none is selected.
     */
    private ComponentBean selected() {
        for (ComponentBean bean : comps) if (bean.isSelected()) return bean;
        return null;
    }

    /**
     * Uses the drag area as [left, top, width, height] when it has four values, otherwise the
     * left/top/w/h fields. For example, a drag area of [100, 50, 80, 40] gives the rect from
     * 100,50 to 180,90.
     */
    private static RectF area(ComponentBean bean) {
        List<Float> d = bean.getDragArea();
        if (d == null || d.size() < 4) return new RectF(bean.getLeft(), bean.getTop(), bean.getLeft() + bean.getW(), bean.getTop() + bean.getH());
        return new RectF(d.get(0), d.get(1), d.get(0) + d.get(2), d.get(1) + d.get(3));
    }

    /**
     * The box is centred on the top-right corner. For the rect from 100,50 to 180,90 it spans
     * 158,28 to 202,72.
     */
    private static RectF deleteBox(ComponentBean bean) {
        RectF rect = area(bean);
        return new RectF(rect.right - BOX / 2, rect.top - BOX / 2, rect.right + BOX / 2, rect.top + BOX / 2);
    }

    /** A text label gets a default size and colour and a drag area fitting its words. */
    private void sizeText(ComponentBean bean) {
        // A size of 0 or below becomes 40 and a null colour becomes "#333333". For size 40 the
        // height is 48, and the width is the measured text. The current left/top are kept through
        // area.
        if (bean.getSize() <= 0) bean.setSize(40);
        if (bean.getColor() == null) bean.setColor("#333333");
        // textPaint is shared with drawText, which sets its own size before every draw, so
        // changing it here is harmless.
        textPaint.setTextSize(bean.getSize());
        float w = textPaint.measureText(bean.getText() == null ? "" : bean.getText());
        float h = bean.getSize() * 1.2f;
        bean.setW(w);
        bean.setH(h);
        RectF rect = area(bean);
        bean.setDragArea(ComponentFactory.makeDragArea(rect.left, rect.top, w, h));
    }

    private void pushUndo() {
        pushUndo(snapshot());
    }

    private void pushUndo(byte[] state) {
        // Pushes onto the head, trims from the tail past MAX_UNDO, then reports the new depth.
        undoStack.push(state);
        while (undoStack.size() > MAX_UNDO) undoStack.removeLast();
        notifyUndo();
    }

    private void notifyUndo() {
        if (listener != null) listener.onBeforeStateChanged(undoStack.size());
    }

    private byte[] snapshot() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // comps is copied into an ArrayList so restore always gets a mutable list back. Every
            // object reachable from comps and lines must be Serializable, otherwise writeObject
            // fails and the failure surfaces as IllegalStateException.
            out.writeObject(new ArrayList<>(comps));
            out.writeObject(lines);
            out.close();
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void restore(byte[] state) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(state));
            comps = (List<ComponentBean>) in.readObject();
            lines = (HashMap<String, List<LinePathBean>>) in.readObject();
            selectedLineId = null;
        } catch (java.io.IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
