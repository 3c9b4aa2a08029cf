/*
 * Builds and updates a MaterialButton's background from the style values stored in its fields.
 * updateBackground assembles a RippleDrawable whose content is an InsetDrawable around a two-layer
 * LayerDrawable: a surface-stroke layer at index 0 and a tinted background at index 1. Its mask is
 * a white shape. getMaterialShape and getRippleShape reach back into that structure by fixed layer
 * indices, so the layer order must stay as built. setShapeAppearance and updateTint change the
 * existing drawables in place, while updatePadding moves the padding by the inset change and
 * rebuilds unless skipUpdate is set.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.alnolin.common.legolife.R;

import drawable.DrawableHelper;

import java.util.WeakHashMap;

import ripple.RippleColors;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;
import shape.Shapeable;

import util.Preconditions;

import view.ViewAttributes;
import view.ViewCompat;

public final class MaterialButtonHelper {

    public final MaterialButton button;
    public int cornerRadius;

    public ColorStateList backgroundTint;

    public ShapeAppearanceModel shapeAppearance;
    public int strokeWidth;

    public ColorStateList rippleColor;

    public ColorStateList strokeColor;

    public PorterDuff.Mode tintMode;

    /**
     * White shape built in updateBackground and passed as the ripple's mask.
     */
    public MaterialShapeDrawable mask;

    /**
     * Drawable set as the button background; null until updateBackground first runs, and the shape
     * getters return null until then.
     */
    public RippleDrawable rippleDrawable;
    public int elevation;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    /**
     * When true, the surface-stroke layer uses the theme's colorSurface; otherwise its stroke
     * color is 0, which is transparent.
     */
    public boolean surfaceColorEnabled = false;
    /**
     * While true, updatePadding leaves the drawables alone.
     */
    public boolean skipUpdate = false;
    public boolean pendingUpdate;
    public boolean checkable = false;
    public boolean clickable = true;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * With the two layers updateBackground builds, index 0 is the inset content and index 1 the
     * mask, so this returns the mask; a third layer is preferred if present, and null comes back
     * with fewer than two.
     */
    public final Shapeable getRippleShape() {
        LayerDrawable iconLayerDrawable = this.rippleDrawable;
        if (iconLayerDrawable == null || iconLayerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return this.rippleDrawable.getNumberOfLayers() > 2 ? (Shapeable) this.rippleDrawable.getDrawable(2) : (Shapeable) this.rippleDrawable.getDrawable(1);
    }

    public final MaterialShapeDrawable getMaterialShape(boolean backgroundShape) {
        LayerDrawable iconLayerDrawable = this.rippleDrawable;
        if (iconLayerDrawable == null || iconLayerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Unwraps layer 0 to the InsetDrawable and its inner LayerDrawable, then takes index 1,
        // the tinted background, for false, or index 0, the surface-stroke layer, for true.
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!backgroundShape ? 1 : 0);
    }

    /**
     * Stores the model for later rebuilds and applies it to whichever of the three shapes exist;
     * before the first updateBackground, only the field changes.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (getMaterialShape(false) != null) {
            getMaterialShape(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaterialShape(true) != null) {
            getMaterialShape(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getRippleShape() != null) {
            getRippleShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Shifts padding by the inset change: with paddingTop 20, old insetTop 4 and top 10, the new
     * top padding is 20 + 10 - 4 = 26; start and end padding are kept.
     */
    public final void updatePadding(int top, int bottom) {
        // Reading the map makes sure ViewCompat is initialized.
        WeakHashMap<View, ViewAttributes> weakHashMap = ViewCompat.attributesMap;
        MaterialButton materialButton = this.button;
        int start = ViewCompat.PaddingImpl.getPaddingStart(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int end = ViewCompat.PaddingImpl.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        // Old insets are read before being overwritten because the padding deltas below need them.
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // With skipUpdate set, the drawable keeps its old insets until the next rebuild, though
        // the padding still moves.
        if (!this.skipUpdate) {
            updateBackground();
        }
        ViewCompat.PaddingImpl.setPaddingRelative(materialButton, start, (paddingTop + top) - oldTop, end, (paddingBottom + bottom) - oldBottom);
    }

    /**
     * Builds fresh drawables on each call and replaces the button's background, so shapes obtained
     * earlier from getMaterialShape are no longer drawn.
     */
    public final void updateBackground() {
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        background.initializeElevationOverlay(materialButton.getContext());
        DrawableHelper.Tinting.setTintList(background, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableHelper.Tinting.setTintMode(background, mode);
        }
        float backgroundStrokeWidth = this.strokeWidth;
        ColorStateList backgroundStrokeColor = this.strokeColor;
        background.shapeState.strokeWidth = backgroundStrokeWidth;
        background.invalidateSelf();
        MaterialShapeDrawable.ShapeState backgroundState = background.shapeState;
        // The stroke color is compared by reference; on a change, onStateChange resolves it for
        // the current drawable state.
        if (backgroundState.strokeColor != backgroundStrokeColor) {
            backgroundState.strokeColor = backgroundStrokeColor;
            background.onStateChange(background.getState());
        }
        MaterialShapeDrawable rippleBackground = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 leaves this layer's fill transparent, so only its stroke shows.
        rippleBackground.setTint(0);
        float surfaceStrokeWidth = this.strokeWidth;
        int surfaceStrokeColor = this.surfaceColorEnabled ? Preconditions.resolveColor(materialButton, R.attr.colorSurface) : 0;
        rippleBackground.shapeState.strokeWidth = surfaceStrokeWidth;
        rippleBackground.invalidateSelf();
        ColorStateList surfaceStrokeColors = ColorStateList.valueOf(surfaceStrokeColor);
        MaterialShapeDrawable.ShapeState rippleBackgroundState = rippleBackground.shapeState;
        if (rippleBackgroundState.strokeColor != surfaceStrokeColors) {
            rippleBackgroundState.strokeColor = surfaceStrokeColors;
            rippleBackground.onStateChange(rippleBackground.getState());
        }
        MaterialShapeDrawable materialDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        this.mask = materialDrawable;
        // Tint -1 is opaque white, giving the mask full coverage across the shape.
        DrawableHelper.Tinting.setTint(materialDrawable, -1);
        // The ripple's content is inset by the four inset fields, and its layer order, surface
        // stroke then background, is what getMaterialShape indexes.
        this.rippleDrawable = new RippleDrawable(RippleColors.sanitize(this.rippleColor), new InsetDrawable((Drawable) new LayerDrawable(new Drawable[]{rippleBackground, background}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.mask);
        materialButton.setInternalBackground(this.rippleDrawable);
        // Elevation and the button's current drawable state go only to the tinted background.
        MaterialShapeDrawable materialShapeDrawable = getMaterialShape(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(this.elevation);
            materialShapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colors to the existing layers without rebuilding; it does nothing
     * before updateBackground has run, and the surface layer is only updated when the background
     * layer exists.
     */
    public final void updateTint() {
        MaterialShapeDrawable nonLollipopBackground = getMaterialShape(false);
        MaterialShapeDrawable nonLollipopRipple = getMaterialShape(true);
        if (nonLollipopBackground != null) {
            float backgroundStrokeWidth = this.strokeWidth;
            ColorStateList backgroundStrokeColor = this.strokeColor;
            nonLollipopBackground.shapeState.strokeWidth = backgroundStrokeWidth;
            nonLollipopBackground.invalidateSelf();
            MaterialShapeDrawable.ShapeState backgroundState = nonLollipopBackground.shapeState;
            if (backgroundState.strokeColor != backgroundStrokeColor) {
                backgroundState.strokeColor = backgroundStrokeColor;
                nonLollipopBackground.onStateChange(nonLollipopBackground.getState());
            }
            if (nonLollipopRipple != null) {
                float surfaceStrokeWidth = this.strokeWidth;
                // colorSurface is resolved from the button again on each call rather than cached.
                int surfaceStrokeColor = this.surfaceColorEnabled ? Preconditions.resolveColor(this.button, R.attr.colorSurface) : 0;
                nonLollipopRipple.shapeState.strokeWidth = surfaceStrokeWidth;
                nonLollipopRipple.invalidateSelf();
                ColorStateList surfaceStrokeColors = ColorStateList.valueOf(surfaceStrokeColor);
                MaterialShapeDrawable.ShapeState rippleState = nonLollipopRipple.shapeState;
                if (rippleState.strokeColor != surfaceStrokeColors) {
                    rippleState.strokeColor = surfaceStrokeColors;
                    nonLollipopRipple.onStateChange(nonLollipopRipple.getState());
                }
            }
        }
    }
}
