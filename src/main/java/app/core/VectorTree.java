/*
 * Draws a tree of vector groups and paths onto a Canvas. drawGroup walks the groups depth-first
 * and composes each group's matrix with its parent's. Each path is either used as a clip or
 * trimmed, filled and stroked, scaled from the viewport to the requested pixel size. Two scratch
 * paths, a matrix, a PathMeasure and two paints are shared by every path, so draws of one tree
 * must not overlap. The copy constructor rebuilds the group tree and the name-to-target map. Root
 * alpha is stored as an integer, default 255.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;

import androidx.collection.ArrayMap;
import androidx.core.content.res.ComplexColorCompat;
import androidx.core.graphics.PathParser;

import java.util.ArrayList;

public final class VectorTree {
    public static final Matrix TEMP_MATRIX = new Matrix();
    public final VectorGroup rootGroup;
    public final Path path;
    /**
     * Holds the path mapped into pixel space; this is what gets clipped or drawn.
     */
    public final Path renderPath;
    /**
     * Scratch matrix rebuilt for each path: the group matrix followed by the viewport-to-pixel
     * scale.
     */
    public final Matrix finalPathMatrix;
    /**
     * Created lazily the first time a path needs trimming.
     */
    public PathMeasure pathMeasure;
    public float baseWidth;
    public float baseHeight;
    /**
     * drawGroup divides the target pixel size by these, e.g. 96 px over a 24-unit viewport scales
     * by 4.
     */
    public float viewportWidth;
    public float viewportHeight;
    /**
     * Integer alpha, default 255; getAlpha and setAlpha convert it to and from a float.
     */
    public int rootAlpha;
    public String rootName;
    public Boolean stateful;
    /**
     * The copy constructor registers the tree itself under rootName and passes this map into the
     * VectorGroup copy.
     */
    public final ArrayMap<String, Object> targetsByName;
    public Paint fillPaint;
    public Paint strokePaint;

    public VectorTree() {
        this.finalPathMatrix = new Matrix();
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.rootAlpha = 255;
        this.rootName = null;
        this.stateful = null;
        this.targetsByName = new ArrayMap<>();
        this.rootGroup = new VectorGroup();
        this.path = new Path();
        this.renderPath = new Path();
    }

    /**
     * Draws one group and its descendants. matrix is the parent's accumulated transform, and width
     * and height are the pixel size the viewport maps onto. The group's stored matrix is
     * overwritten on every call.
     */
    public final void drawGroup(VectorGroup group, Matrix matrix, Canvas canvas, int width, int height) {
        group.groupMatrix.set(matrix);
        Matrix groupMatrix = group.groupMatrix;
        // preConcat applies the group's pivot transform before the parent's, so child coordinates
        // pass through this group first.
        groupMatrix.preConcat(group.pivotMatrix);
        // save and restore bracket the children, so clips added here affect only later siblings
        // and descendants of this group.
        canvas.save();
        int index = 0;
        while (true) {
            ArrayList children = group.children;
            if (index >= children.size()) {
                canvas.restore();
                return;
            }
            VectorNode node = (VectorNode) children.get(index);
            if (node instanceof VectorGroup) {
                drawGroup((VectorGroup) node, groupMatrix, canvas, width, height);
            } else if (node instanceof VectorPath) {
                VectorPath vectorPath = (VectorPath) node;
                // E.g. a 24-unit viewport drawn at 96 px gives 4.
                float scaleX = width / this.viewportWidth;
                float scaleY = height / this.viewportHeight;
                Matrix pathMatrix = this.finalPathMatrix;
                pathMatrix.set(groupMatrix);
                pathMatrix.postScale(scaleX, scaleY);
                // Map two unit vectors through the group matrix to get its scale for the stroke width.
                float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
                groupMatrix.mapVectors(unitVectors);
                float scaleLength1 = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float scaleLength2 = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                // The cross product is the matrix determinant, and dividing it by the longer
                // mapped vector gives one scale. E.g. scale(2,3) maps the vectors to (0,3) and
                // (2,0): |0*0 - 3*2| = 6, the longer length is 3, so the scale is 2.
                float crossAbs = Math.abs((unitVectors[0] * unitVectors[3]) - (unitVectors[1] * unitVectors[2]));
                float matrixScale = Math.max(scaleLength1, scaleLength2);
                if (matrixScale > 0.0f) {
                    matrixScale = crossAbs / matrixScale;
                } else {
                    matrixScale = 0.0f;
                }
                // A zero scale means the matrix collapses the path, so nothing is clipped or drawn
                // for it.
                if (matrixScale != 0.0f) {
                    Path path = this.path;
                    path.reset();
                    PathParser.PathDataNode[] pathNodes = vectorPath.pathData;
                    if (pathNodes != null) {
                        // Null path data leaves the path empty instead of failing.
                        PathParser.nodesToPath(pathNodes, path);
                    }
                    Path renderPath = this.renderPath;
                    renderPath.reset();
                    // A clip path draws nothing; it only narrows the canvas clip until the
                    // enclosing restore.
                    if (vectorPath instanceof ClipPath) {
                        renderPath.setFillType(vectorPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        renderPath.addPath(path, pathMatrix);
                        canvas.clipPath(renderPath);
                    } else {
                        FillPath fillPath = (FillPath) vectorPath;
                        float trimStart = fillPath.trimStart;
                        float trimEnd = fillPath.trimEnd;
                        // Trimming runs only when the window differs from the full 0 to 1 range.
                        if (trimStart != 0.0f || trimEnd != 1.0f) {
                            float trimOffset = fillPath.trimOffset;
                            // The offset shifts the window with wraparound, e.g. start 0.2, end
                            // 0.9 and offset 0.3 give 0.5 and 0.2 (1.2 mod 1).
                            float startFraction = (trimStart + trimOffset) % 1.0f;
                            float endFraction = (trimEnd + trimOffset) % 1.0f;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }
                            this.pathMeasure.setPath(path, false);
                            float length = this.pathMeasure.getLength();
                            float startDistance = startFraction * length;
                            float endDistance = endFraction * length;
                            path.reset();
                            // A wrapped window, where start is past end, becomes two segments:
                            // from start to the path's end, and from the path's beginning to end.
                            if (startDistance > endDistance) {
                                this.pathMeasure.getSegment(startDistance, length, path, true);
                                this.pathMeasure.getSegment(0.0f, endDistance, path, true);
                            } else {
                                this.pathMeasure.getSegment(startDistance, endDistance, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        renderPath.addPath(path, pathMatrix);
                        ComplexColorCompat fillColorState = fillPath.fillColor;
                        // A fill or stroke counts as present only with a shader or a non-zero
                        // color, so color 0 draws nothing.
                        boolean hasFill = fillColorState.getShader() != null || fillColorState.getColor() != 0;
                        ComplexColorCompat strokeColorState = fillPath.strokeColor;
                        boolean hasStroke = strokeColorState.getShader() != null || strokeColorState.getColor() != 0;
                        if (hasFill) {
                            if (this.fillPaint == null) {
                                // The paint is created once and reused for every later path.
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                this.fillPaint = paint;
                                paint.setStyle(Paint.Style.FILL);
                            }
                            Paint fillPaint = this.fillPaint;
                            Shader shader = fillColorState.getShader();
                            if (shader != null) {
                                // The shader takes the path matrix as its local matrix so it
                                // follows the path's transform, and its alpha comes from fillAlpha
                                // alone, e.g. 0.5 rounds to 128.
                                shader.setLocalMatrix(pathMatrix);
                                fillPaint.setShader(shader);
                                fillPaint.setAlpha(Math.round(fillPath.fillAlpha * 255.0f));
                            } else {
                                fillPaint.setShader(null);
                                fillPaint.setAlpha(255);
                                int fillColor = fillColorState.getColor();
                                float fillAlpha = fillPath.fillAlpha;
                                // Without a shader, the RGB bits are kept and fillAlpha scales the
                                // color's own alpha, e.g. alpha 200 with fillAlpha 0.5 gives 100.
                                fillPaint.setColor((fillColor & 16777215) | (((int) (Color.alpha(fillColor) * fillAlpha)) << 24));
                            }
                            fillPaint.setColorFilter(null);
                            // fillType 0 selects non-zero winding; any other value selects
                            // even-odd.
                            renderPath.setFillType(fillPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(renderPath, fillPaint);
                        }
                        if (hasStroke) {
                            if (this.strokePaint == null) {
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                this.strokePaint = paint;
                                paint.setStyle(Paint.Style.STROKE);
                            }
                            Paint strokePaint = this.strokePaint;
                            // Join and cap are set only when present, so a null keeps whatever the
                            // shared paint held from an earlier path.
                            Paint.Join join = fillPath.strokeLineJoin;
                            if (join != null) {
                                strokePaint.setStrokeJoin(join);
                            }
                            Paint.Cap cap = fillPath.strokeLineCap;
                            if (cap != null) {
                                strokePaint.setStrokeCap(cap);
                            }
                            strokePaint.setStrokeMiter(fillPath.strokeMiterLimit);
                            Shader strokeShader = strokeColorState.getShader();
                            if (strokeShader != null) {
                                strokeShader.setLocalMatrix(pathMatrix);
                                strokePaint.setShader(strokeShader);
                                strokePaint.setAlpha(Math.round(fillPath.strokeAlpha * 255.0f));
                            } else {
                                strokePaint.setShader(null);
                                strokePaint.setAlpha(255);
                                int strokeColor = strokeColorState.getColor();
                                float strokeAlpha = fillPath.strokeAlpha;
                                strokePaint.setColor((strokeColor & 16777215) | (((int) (Color.alpha(strokeColor) * strokeAlpha)) << 24));
                            }
                            strokePaint.setColorFilter(null);
                            // The width follows the group scale and the smaller viewport axis,
                            // e.g. width 2, group scale 1 and axis scales 4 and 3 give 6.
                            strokePaint.setStrokeWidth(fillPath.strokeWidth * (matrixScale * Math.min(scaleX, scaleY)));
                            canvas.drawPath(renderPath, strokePaint);
                        }
                    }
                }
            }
            index++;
        }
    }

    /**
     * E.g. 255 gives 1.0 and 51 gives 0.2.
     */
    public float getAlpha() {
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    /**
     * Truncates without clamping: 0.5 becomes 127, and values outside 0 to 1 land outside 0 to
     * 255.
     */
    public void setAlpha(float alpha) {
        setRootAlpha((int) (alpha * 255.0f));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }

    /**
     * Copies sizes, alpha, name and the stateful flag, builds a fresh group tree with a new name
     * map, and copies both scratch paths. The paints and the PathMeasure start null and are
     * created on first use.
     */
    public VectorTree(VectorTree source) {
        this.finalPathMatrix = new Matrix();
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.rootAlpha = 255;
        this.rootName = null;
        this.stateful = null;
        ArrayMap<String, Object> targets = new ArrayMap<>();
        this.targetsByName = targets;
        this.rootGroup = new VectorGroup(source.rootGroup, targets);
        this.path = new Path(source.path);
        this.renderPath = new Path(source.renderPath);
        this.baseWidth = source.baseWidth;
        this.baseHeight = source.baseHeight;
        this.viewportWidth = source.viewportWidth;
        this.viewportHeight = source.viewportHeight;
        this.rootAlpha = source.rootAlpha;
        String name = source.rootName;
        this.rootName = name;
        // A null root name puts nothing in the map.
        if (name != null) {
            targets.put(name, this);
        }
        this.stateful = source.stateful;
    }
}
