/*
 * Turns seek bar movement into live camera preview filters. Each listener is tied to one effect
 * family when it is built, and every progress change builds a new fragment-shader filter whose
 * strength constant comes from the progress value. Family 0 is a centred zoom blend, 1 a circular
 * mosaic, 2 a hexagon mosaic, 3 a square pixelation, and every other value a triangle mosaic.
 * Filters go either through the activity's applyFilter or straight to cameraView.setFilter.
 * Nothing is kept between calls, so the filter set on the view is the only state.
 */
package app.ui;

import android.widget.SeekBar;

import com.garreza.cute.cam.activity.CameraActivity;
import com.otaliastudios.cameraview.filter.SimpleFilter;

/**
 * Holds no mutable state, so one instance can serve any number of drags: every call rebuilds its
 * filter from effectType and progress alone.
 */
public final class EffectSeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Used only to reach getBinding().cameraView and applyFilter. The binding is read again on
     * each progress event rather than cached, so whatever camera view the binding holds at that
     * moment gets the filter.
     */
    public final CameraActivity activity;

    // Selects the effect family; the seek bar progress (0..2) selects its strength.
    public final int effectType;

    /**
     * effectType is not range-checked. Values 0 to 3 pick their own families, and every other int,
     * negatives included, lands in the default triangle-mosaic branch.
     */
    public EffectSeekListener(CameraActivity activity, int effectType) {
        this.effectType = effectType;
        this.activity = activity;
    }

    /**
     * Runs on every progress change, including changes made from code, because fromUser is never
     * read, so a programmatic setProgress also swaps the filter. Progress values other than 0, 1
     * and 2 match no branch and leave the current filter in place.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The switch picks the family once per event. Inside each case the progress value picks a
        // hard-coded shader source, and within one family the sources differ only in the constant
        // assigned at the top of main().
        switch (effectType) {
            // Zoom blend: each shader samples the frame once as is and once with coordinates
            // pulled toward the centre by (uv - 0.5) / scale + 0.5, then mixes the two with weight
            // 0.5 * (0.6 - fract(scale)). Only this family uses activity.applyFilter, and only
            // this family checks isOpened() without also testing getPreview().
            case 0:
                if (progress == 0) {
                    // Every branch acts only when cameraView.isOpened() returns true. Otherwise the
                    // change is dropped and the listener does not retry it later.
                    if (activity.getBinding().cameraView.isOpened()) {
                        // For scale 1.2, a corner at uv 0 is read from 0.5 - 0.5 / 1.2 ≈ 0.083.
                        // The mix weight is 0.5 * (0.6 - 0.2) = 0.2, so the output is 80% original
                        // and 20% zoomed.
                        activity.applyFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n//Imitation vibrato soul out of the filter\nprecision highp float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES inputTexture;\n\nhighp float scale;\n\nvoid main() {\nscale =1.2;     vec2 uv = vTextureCoord.xy;\n     //Input texture\n     vec4 sourceColor = texture2D(inputTexture, fract(uv));\n     // Turn texture coordinate center into(0.0, 0.0)And then zoom\n     vec2 center = vec2(0.5, 0.5);\n     uv -= center;\n     uv = uv / scale;\n     uv += center;\n     // Scale texture\n\n     vec4 scaleColor = texture2D(inputTexture, fract(uv));\n     // Linear blending\n\n     gl_FragColor = mix(sourceColor, scaleColor, 0.5 * (0.6 - fract(scale)));\n}"));
                    }
                } else if (progress == 1) {
                    if (activity.getBinding().cameraView.isOpened()) {
                        // For scale 1.8, fract gives 0.8, so the weight is 0.5 * (0.6 - 0.8) =
                        // -0.1. mix with a negative weight extrapolates, giving 1.1 × original
                        // minus 0.1 × zoomed, and corners are read from 0.5 - 0.5 / 1.8 ≈ 0.222.
                        activity.applyFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n//Imitation vibrato soul out of the filter\nprecision highp float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES inputTexture;\n\nhighp float scale;\n\nvoid main() {\nscale =1.8;     vec2 uv = vTextureCoord.xy;\n     //Input texture\n     vec4 sourceColor = texture2D(inputTexture, fract(uv));\n     // Turn texture coordinate center into(0.0, 0.0)And then zoom\n     vec2 center = vec2(0.5, 0.5);\n     uv -= center;\n     uv = uv / scale;\n     uv += center;\n     // Scale texture\n\n     vec4 scaleColor = texture2D(inputTexture, fract(uv));\n     // Linear blending\n\n     gl_FragColor = mix(sourceColor, scaleColor, 0.5 * (0.6 - fract(scale)));\n}"));
                    }
                } else if (progress == 2) {
                    if (activity.getBinding().cameraView.isOpened()) {
                        // The same scale-1.8 source as progress 1 goes to applyFilter first, and
                        // the call below then hands the view a scale-2.0 source directly.
                        activity.applyFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n//Imitation vibrato soul out of the filter\nprecision highp float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES inputTexture;\n\nhighp float scale;\n\nvoid main() {\nscale =1.8;     vec2 uv = vTextureCoord.xy;\n     //Input texture\n     vec4 sourceColor = texture2D(inputTexture, fract(uv));\n     // Turn texture coordinate center into(0.0, 0.0)And then zoom\n     vec2 center = vec2(0.5, 0.5);\n     uv -= center;\n     uv = uv / scale;\n     uv += center;\n     // Scale texture\n\n     vec4 scaleColor = texture2D(inputTexture, fract(uv));\n     // Linear blending\n\n     gl_FragColor = mix(sourceColor, scaleColor, 0.5 * (0.6 - fract(scale)));\n}"));
                        // For scale 2.0, fract is 0, so the weight is 0.5 * 0.6 = 0.3 and corners
                        // are read from 0.5 - 0.5 / 2.0 = 0.25. This setFilter call is issued
                        // after the applyFilter call above, in the same open-camera guard.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n//Imitation vibrato soul out of the filter\nprecision highp float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES inputTexture;\n\nhighp float scale;\n\nvoid main() {\nscale =2.0;     vec2 uv = vTextureCoord.xy;\n     //Input texture\n     vec4 sourceColor = texture2D(inputTexture, fract(uv));\n     // Turn texture coordinate center into(0.0, 0.0)And then zoom\n     vec2 center = vec2(0.5, 0.5);\n     uv -= center;\n     uv = uv / scale;\n     uv += center;\n     // Scale texture\n\n     vec4 scaleColor = texture2D(inputTexture, fract(uv));\n     // Linear blending\n\n     gl_FragColor = mix(sourceColor, scaleColor, 0.5 * (0.6 - fract(scale)));\n}"));
                    }
                }
                // Without this break the zoom case would fall through into the circular mosaic
                // case and replace the filter it just set.
                break;
            case 1:

                // Circular mosaic: texture coordinates are scaled into a 50 × 50 grid space and
                // cut into square cells of side mosaicSize. Pixels within half a cell of their
                // cell's centre take the colour at that centre, and the rest keep their own
                // colour, so each cell shows a flat disc over the live image.
                if (progress == 0) {
                    // Unlike family 0, these branches also need getPreview() to be non-null before
                    // they touch the filter, and they call the view's setFilter directly.
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.3 at vTextureCoord.x 0.5: xy.x = 25 and floor(25 / 0.3)
                        // = 83, so the cell centre is 83 × 0.3 + 0.15 = 25.05. The offset 0.05 is
                        // under the radius 0.15, so the pixel takes the colour read at 25.05 / 50
                        // = 0.501.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n// Circular mosaic\nprecision highp float;\nuniform samplerExternalOES inputTexture;\nvarying vec2 vTextureCoord;\n\nhighp float imageWidth;     // Picture width\nhighp float imageHeight;    // Picture height\nhighp float mosaicSize;\n\nvoid main(void)\n{\nimageWidth = 50.0;\nimageHeight = 50.0;\nmosaicSize = 0.3;\n    vec2 texSize = vec2(imageWidth, imageHeight);\n    // Calculate the actual image position\n    vec2 xy = vec2(vTextureCoord.x * texSize.x, vTextureCoord.y * texSize.y);\n    // Calculate the center coordinates of a small mosaic\n    vec2 mosaicCenter = vec2(floor(xy.x / mosaicSize) * mosaicSize + 0.5 * mosaicSize,\n                         floor(xy.y / mosaicSize) * mosaicSize + 0.5 * mosaicSize);\n    // Calculate the distance from the center\n    vec2 delXY = mosaicCenter - xy;\n    float delLength = length(delXY);\n    // Converted back to texture coordinate system\n    vec2 uvMosaic = vec2(mosaicCenter.x / texSize.x, mosaicCenter.y / texSize.y);\n\n    vec4 color;\n    if (delLength < 0.5 * mosaicSize) {\n        color = texture2D(inputTexture, uvMosaic);\n    } else {\n        color = texture2D(inputTexture, vTextureCoord);\n    }\n    gl_FragColor = color;\n}\n"));
                    }
                } else if (progress == 1) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.5, cells are 0.5 / 50 = 0.01 of the frame wide, giving
                        // 100 cells across, each with a disc of radius 0.25 grid units.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n// Circular mosaic\nprecision highp float;\nuniform samplerExternalOES inputTexture;\nvarying vec2 vTextureCoord;\n\nhighp float imageWidth;     // Picture width\nhighp float imageHeight;    // Picture height\nhighp float mosaicSize;\n\nvoid main(void)\n{\nimageWidth = 50.0;\nimageHeight = 50.0;\nmosaicSize = 0.5;\n    vec2 texSize = vec2(imageWidth, imageHeight);\n    // Calculate the actual image position\n    vec2 xy = vec2(vTextureCoord.x * texSize.x, vTextureCoord.y * texSize.y);\n    // Calculate the center coordinates of a small mosaic\n    vec2 mosaicCenter = vec2(floor(xy.x / mosaicSize) * mosaicSize + 0.5 * mosaicSize,\n                         floor(xy.y / mosaicSize) * mosaicSize + 0.5 * mosaicSize);\n    // Calculate the distance from the center\n    vec2 delXY = mosaicCenter - xy;\n    float delLength = length(delXY);\n    // Converted back to texture coordinate system\n    vec2 uvMosaic = vec2(mosaicCenter.x / texSize.x, mosaicCenter.y / texSize.y);\n\n    vec4 color;\n    if (delLength < 0.5 * mosaicSize) {\n        color = texture2D(inputTexture, uvMosaic);\n    } else {\n        color = texture2D(inputTexture, vTextureCoord);\n    }\n    gl_FragColor = color;\n}\n"));
                    }
                } else if (progress == 2) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 1.2, cells are 1.2 / 50 = 0.024 of the frame wide, about
                        // 41.7 across, so the last column is cut short at the edge.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n// Circular mosaic\nprecision highp float;\nuniform samplerExternalOES inputTexture;\nvarying vec2 vTextureCoord;\n\nhighp float imageWidth;     // Picture width\nhighp float imageHeight;    // Picture height\nhighp float mosaicSize;\n\nvoid main(void)\n{\nimageWidth = 50.0;\nimageHeight = 50.0;\nmosaicSize = 1.2;\n    vec2 texSize = vec2(imageWidth, imageHeight);\n    // Calculate the actual image position\n    vec2 xy = vec2(vTextureCoord.x * texSize.x, vTextureCoord.y * texSize.y);\n    // Calculate the center coordinates of a small mosaic\n    vec2 mosaicCenter = vec2(floor(xy.x / mosaicSize) * mosaicSize + 0.5 * mosaicSize,\n                         floor(xy.y / mosaicSize) * mosaicSize + 0.5 * mosaicSize);\n    // Calculate the distance from the center\n    vec2 delXY = mosaicCenter - xy;\n    float delLength = length(delXY);\n    // Converted back to texture coordinate system\n    vec2 uvMosaic = vec2(mosaicCenter.x / texSize.x, mosaicCenter.y / texSize.y);\n\n    vec4 color;\n    if (delLength < 0.5 * mosaicSize) {\n        color = texture2D(inputTexture, uvMosaic);\n    } else {\n        color = texture2D(inputTexture, vTextureCoord);\n    }\n    gl_FragColor = color;\n}\n"));
                    }
                }
                break;
            // Hexagon mosaic: the frame is split into rectangles 1.5 × mosaicSize wide and
            // 0.866025 × mosaicSize tall. The parities of column wx and row wy choose which
            // diagonal pair of corners becomes v1 and v2, and the pixel takes the colour at
            // whichever of the two is nearer, which groups pixels into hexagonal patches.
            case 2:

                if (progress == 0) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.003, each rectangle is 0.0045 wide and about 0.0026
                        // tall, roughly 222 columns across the frame: the finest setting.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n// Hexagon mosaic\nprecision highp float;\nuniform samplerExternalOES inputTexture;\nvarying vec2 vTextureCoord;\n\n highp float mosaicSize;   // Mosaic size\n\nvoid main (void)\n{\nmosaicSize = 0.003;\n    float length = mosaicSize;\n    float TR = 0.866025;\n    float x = vTextureCoord.x;\n    float y = vTextureCoord.y;\n    int wx = int(x / 1.5 / length);\n    int wy = int(y / TR / length);\n    vec2 v1, v2, vn;\n    if (wx/2 * 2 == wx) {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy + 1));\n        } else {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy + 1));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy));\n        }\n    } else {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy + 1));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy));\n        } else {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy + 1));\n        }\n    }\n    float s1 = sqrt(pow(v1.x - x, 2.0) + pow(v1.y - y, 2.0));\n    float s2 = sqrt(pow(v2.x - x, 2.0) + pow(v2.y - y, 2.0));\n    if (s1 < s2) {\n        vn = v1;\n    } else {\n        vn = v2;\n    }\n    vec4  color = texture2D(inputTexture, vn);\n    gl_FragColor = color;\n}"));
                    }
                } else if (progress == 1) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.005, rectangles are 0.0075 by about 0.00433, roughly
                        // 133 columns across.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n// Hexagon mosaic\nprecision highp float;\nuniform samplerExternalOES inputTexture;\nvarying vec2 vTextureCoord;\n\n highp float mosaicSize;   // Mosaic size\n\nvoid main (void)\n{\nmosaicSize = 0.005;\n    float length = mosaicSize;\n    float TR = 0.866025;\n    float x = vTextureCoord.x;\n    float y = vTextureCoord.y;\n    int wx = int(x / 1.5 / length);\n    int wy = int(y / TR / length);\n    vec2 v1, v2, vn;\n    if (wx/2 * 2 == wx) {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy + 1));\n        } else {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy + 1));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy));\n        }\n    } else {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy + 1));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy));\n        } else {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy + 1));\n        }\n    }\n    float s1 = sqrt(pow(v1.x - x, 2.0) + pow(v1.y - y, 2.0));\n    float s2 = sqrt(pow(v2.x - x, 2.0) + pow(v2.y - y, 2.0));\n    if (s1 < s2) {\n        vn = v1;\n    } else {\n        vn = v2;\n    }\n    vec4  color = texture2D(inputTexture, vn);\n    gl_FragColor = color;\n}"));
                    }
                } else if (progress == 2) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.01 at pixel (0.5, 0.5): wx = int(0.5 / 0.015) = 33 and
                        // wy = int(0.5 / 0.00866) = 57, both odd, so v1 = (0.495, 0.4936) and v2 =
                        // (0.51, 0.5023). The distances are about 0.0081 and 0.0103, so the pixel
                        // takes v1's colour.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n// Hexagon mosaic\nprecision highp float;\nuniform samplerExternalOES inputTexture;\nvarying vec2 vTextureCoord;\n\n highp float mosaicSize;   // Mosaic size\n\nvoid main (void)\n{\nmosaicSize = 0.01;\n    float length = mosaicSize;\n    float TR = 0.866025;\n    float x = vTextureCoord.x;\n    float y = vTextureCoord.y;\n    int wx = int(x / 1.5 / length);\n    int wy = int(y / TR / length);\n    vec2 v1, v2, vn;\n    if (wx/2 * 2 == wx) {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy + 1));\n        } else {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy + 1));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy));\n        }\n    } else {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy + 1));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy));\n        } else {\n            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy));\n            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy + 1));\n        }\n    }\n    float s1 = sqrt(pow(v1.x - x, 2.0) + pow(v1.y - y, 2.0));\n    float s2 = sqrt(pow(v2.x - x, 2.0) + pow(v2.y - y, 2.0));\n    if (s1 < s2) {\n        vn = v1;\n    } else {\n        vn = v2;\n    }\n    vec4  color = texture2D(inputTexture, vn);\n    gl_FragColor = color;\n}"));
                    }
                }
                break;
            // Square pixelation: cells are dx = dy = mosaicSize × 0.5 of the frame. Every pixel is
            // coloured from its cell's lower corner, dx × floor(uv / dx), with alpha forced to
            // 1.0.
            case 3:
                if (progress == 0) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.01, cells are 0.005 wide, 200 across the frame.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\nprecision highp float;\nvarying vec2 vTextureCoord;\nhighp float imageWidthFactor;\nhighp float imageHeightFactor;\nuniform samplerExternalOES inputTexture;\nhighp float mosaicSize;\nvoid main()\n{\nimageWidthFactor = 0.5;\nimageHeightFactor = 0.5;\nmosaicSize = 0.01;\n    vec2 uv  = vTextureCoord.xy;\n    float dx = mosaicSize * imageWidthFactor;\n    float dy = mosaicSize * imageHeightFactor;\n    vec2 coord = vec2(dx * floor(uv.x / dx), dy * floor(uv.y / dy));\n    vec3 tc = texture2D(inputTexture, coord).xyz;\n    gl_FragColor = vec4(tc, 1.0);\n}\n"));
                    }
                } else if (progress == 1) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.03, cells are 0.015 wide, about 66.7 across, so the
                        // last column is partial.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\nprecision highp float;\nvarying vec2 vTextureCoord;\nhighp float imageWidthFactor;\nhighp float imageHeightFactor;\nuniform samplerExternalOES inputTexture;\nhighp float mosaicSize;\nvoid main()\n{\nimageWidthFactor = 0.5;\nimageHeightFactor = 0.5;\nmosaicSize = 0.03;\n    vec2 uv  = vTextureCoord.xy;\n    float dx = mosaicSize * imageWidthFactor;\n    float dy = mosaicSize * imageHeightFactor;\n    vec2 coord = vec2(dx * floor(uv.x / dx), dy * floor(uv.y / dy));\n    vec3 tc = texture2D(inputTexture, coord).xyz;\n    gl_FragColor = vec4(tc, 1.0);\n}\n"));
                    }
                } else if (progress == 2) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.06, dx = 0.03. A pixel at uv.x 0.5 reads from 0.03 ×
                        // floor(16.67) = 0.48, the same texel as every other pixel from 0.48 up to
                        // 0.51.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\nprecision highp float;\nvarying vec2 vTextureCoord;\nhighp float imageWidthFactor;\nhighp float imageHeightFactor;\nuniform samplerExternalOES inputTexture;\nhighp float mosaicSize;\nvoid main()\n{\nimageWidthFactor = 0.5;\nimageHeightFactor = 0.5;\nmosaicSize = 0.06;\n    vec2 uv  = vTextureCoord.xy;\n    float dx = mosaicSize * imageWidthFactor;\n    float dy = mosaicSize * imageHeightFactor;\n    vec2 coord = vec2(dx * floor(uv.x / dx), dy * floor(uv.y / dy));\n    vec3 tc = texture2D(inputTexture, coord).xyz;\n    gl_FragColor = vec4(tc, 1.0);\n}\n"));
                    }
                }
                break;
            // Triangle mosaic, reached by every effectType other than 0 to 3. The nearest hexagon
            // point vn is found as in family 2. Then the pixel's angle a around vn picks one of
            // six sample points offset from vn by half a cell, so each hexagon breaks into six
            // flat triangles.
            default:
                if (progress == 0) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.003, the finest of the three. The angle is atan(x -
                        // vn.x, y - vn.y), with the x offset in the first slot. An offset along +y
                        // gives a = 0 and takes area6; an equal +x and -y offset gives 3PI/4 and
                        // takes area2; an equal -x and +y offset gives -PI/4 and takes area5.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n// Triangle mosaic effect\nprecision highp float;\nuniform samplerExternalOES inputTexture;\nvarying vec2 vTextureCoord;\n\n// len Is the length of a hexagon\nhighp float mosaicSize;\n\nvoid main (void){\nmosaicSize = 0.003;\n    const float TR = 0.866025;  // .5*(3)^.5\n    const float PI6 = 0.523599; // PI/6\n\n    float x = vTextureCoord.x;\n    float y = vTextureCoord.y;\n\n    // 1.5*len Is the length of the rectangular matrix\uff0cTR*len Is wide\n    // Calculate the vertex coordinates of a rectangular matrix(0,0)(0,1)(1,0)(1,1)\n    int wx = int(x/(1.5 * mosaicSize));\n    int wy = int(y/(TR * mosaicSize));\n\n    vec2 v1, v2, vn;\n\n    // Determine which vertex of a rectangle\uff0cUpper half or lower half\n\n    if (wx / 2 * 2 == wx) {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy));\n            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy + 1));\n        } else {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy + 1));\n            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy));\n        }\n    } else {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy + 1));\n            v2 = vec2(mosaicSize * 1.5 * float(wx+1), mosaicSize * TR * float(wy));\n        } else {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy));\n            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy+1));\n        }\n    }\n    // Calculate the distance between the reference point and the current texel\n    float s1 = sqrt(pow(v1.x - x, 2.0) + pow(v1.y - y, 2.0));\n    float s2 = sqrt(pow(v2.x - x, 2.0) + pow(v2.y - y, 2.0));\n    // Choose a reference point with a small distance\n    if (s1 < s2) {\n        vn = v1;\n    } else {\n        vn = v2;\n    }\n\n    vec4 mid = texture2D(inputTexture, vn);\n    float a = atan(x - vn.x, y - vn.y); // \u8ba1\u7b97\u5939\u89d2\n    // Calculate the coordinates of the center points of the six triangles\uff0cWill serve as a reference point\n\n    vec2 area1 = vec2(vn.x, vn.y - mosaicSize * TR / 2.0);\n    vec2 area2 = vec2(vn.x + mosaicSize / 2.0, vn.y - mosaicSize * TR / 2.0);\n    vec2 area3 = vec2(vn.x + mosaicSize / 2.0, vn.y + mosaicSize * TR / 2.0);\n    vec2 area4 = vec2(vn.x, vn.y + mosaicSize * TR / 2.0);\n    vec2 area5 = vec2(vn.x - mosaicSize / 2.0, vn.y + mosaicSize * TR / 2.0);\n    vec2 area6 = vec2(vn.x - mosaicSize / 2.0, vn.y - mosaicSize * TR / 2.0);\n\n    // Determine which triangle is based on the included angle\n\n    if (a >= PI6 && a < PI6 * 3.0) {\n        vn = area1;\n    } else if (a >= PI6 * 3.0 && a < PI6 * 5.0) {\n        vn = area2;\n    } else if ((a >= PI6 * 5.0 && a <= PI6 * 6.0) || (a < -PI6 * 5.0 && a > -PI6 * 6.0)) {\n        vn = area3;\n    } else if (a < -PI6 * 3.0 && a >= -PI6 * 5.0) {\n        vn = area4;\n    } else if(a <= -PI6 && a> -PI6 * 3.0) {\n        vn = area5;\n    } else if (a > -PI6 && a < PI6) {\n        vn = area6;\n    }\n\n    vec4 color = texture2D(inputTexture, vn);\n    gl_FragColor = color;\n}\n\n"));
                    }
                } else if (progress == 1) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.005, the six sample points sit 0.0025 to either side of
                        // vn horizontally and 0.005 × 0.866025 / 2 ≈ 0.00217 above or below it.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n// Triangle mosaic effect\nprecision highp float;\nuniform samplerExternalOES inputTexture;\nvarying vec2 vTextureCoord;\n\n// len Is the length of a hexagon\nhighp float mosaicSize;\n\nvoid main (void){\nmosaicSize = 0.005;\n    const float TR = 0.866025;  // .5*(3)^.5\n    const float PI6 = 0.523599; // PI/6\n\n    float x = vTextureCoord.x;\n    float y = vTextureCoord.y;\n\n    // 1.5*len Is the length of the rectangular matrix\uff0cTR*len Is wide\n    // Calculate the vertex coordinates of a rectangular matrix(0,0)(0,1)(1,0)(1,1)\n    int wx = int(x/(1.5 * mosaicSize));\n    int wy = int(y/(TR * mosaicSize));\n\n    vec2 v1, v2, vn;\n\n    // Determine which vertex of a rectangle\uff0cUpper half or lower half\n\n    if (wx / 2 * 2 == wx) {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy));\n            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy + 1));\n        } else {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy + 1));\n            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy));\n        }\n    } else {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy + 1));\n            v2 = vec2(mosaicSize * 1.5 * float(wx+1), mosaicSize * TR * float(wy));\n        } else {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy));\n            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy+1));\n        }\n    }\n    // Calculate the distance between the reference point and the current texel\n    float s1 = sqrt(pow(v1.x - x, 2.0) + pow(v1.y - y, 2.0));\n    float s2 = sqrt(pow(v2.x - x, 2.0) + pow(v2.y - y, 2.0));\n    // Choose a reference point with a small distance\n    if (s1 < s2) {\n        vn = v1;\n    } else {\n        vn = v2;\n    }\n\n    vec4 mid = texture2D(inputTexture, vn);\n    float a = atan(x - vn.x, y - vn.y); // \u8ba1\u7b97\u5939\u89d2\n    // Calculate the coordinates of the center points of the six triangles\uff0cWill serve as a reference point\n\n    vec2 area1 = vec2(vn.x, vn.y - mosaicSize * TR / 2.0);\n    vec2 area2 = vec2(vn.x + mosaicSize / 2.0, vn.y - mosaicSize * TR / 2.0);\n    vec2 area3 = vec2(vn.x + mosaicSize / 2.0, vn.y + mosaicSize * TR / 2.0);\n    vec2 area4 = vec2(vn.x, vn.y + mosaicSize * TR / 2.0);\n    vec2 area5 = vec2(vn.x - mosaicSize / 2.0, vn.y + mosaicSize * TR / 2.0);\n    vec2 area6 = vec2(vn.x - mosaicSize / 2.0, vn.y - mosaicSize * TR / 2.0);\n\n    // Determine which triangle is based on the included angle\n\n    if (a >= PI6 && a < PI6 * 3.0) {\n        vn = area1;\n    } else if (a >= PI6 * 3.0 && a < PI6 * 5.0) {\n        vn = area2;\n    } else if ((a >= PI6 * 5.0 && a <= PI6 * 6.0) || (a < -PI6 * 5.0 && a > -PI6 * 6.0)) {\n        vn = area3;\n    } else if (a < -PI6 * 3.0 && a >= -PI6 * 5.0) {\n        vn = area4;\n    } else if(a <= -PI6 && a> -PI6 * 3.0) {\n        vn = area5;\n    } else if (a > -PI6 && a < PI6) {\n        vn = area6;\n    }\n\n    vec4 color = texture2D(inputTexture, vn);\n    gl_FragColor = color;\n}\n\n"));
                    }
                } else if (progress == 2) {
                    if (activity.getBinding().cameraView.isOpened() && activity.getBinding().cameraView.getPreview() != null) {
                        // For mosaicSize 0.01, the coarsest: the sample-point offsets grow to
                        // 0.005 horizontally and about 0.00433 vertically, twice those at progress
                        // 1.
                        activity.getBinding().cameraView.setFilter(new SimpleFilter("#extension GL_OES_EGL_image_external : require\n// Triangle mosaic effect\nprecision highp float;\nuniform samplerExternalOES inputTexture;\nvarying vec2 vTextureCoord;\n\n// len Is the length of a hexagon\nhighp float mosaicSize;\n\nvoid main (void){\nmosaicSize = 0.01;\n    const float TR = 0.866025;  // .5*(3)^.5\n    const float PI6 = 0.523599; // PI/6\n\n    float x = vTextureCoord.x;\n    float y = vTextureCoord.y;\n\n    // 1.5*len Is the length of the rectangular matrix\uff0cTR*len Is wide\n    // Calculate the vertex coordinates of a rectangular matrix(0,0)(0,1)(1,0)(1,1)\n    int wx = int(x/(1.5 * mosaicSize));\n    int wy = int(y/(TR * mosaicSize));\n\n    vec2 v1, v2, vn;\n\n    // Determine which vertex of a rectangle\uff0cUpper half or lower half\n\n    if (wx / 2 * 2 == wx) {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy));\n            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy + 1));\n        } else {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy + 1));\n            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy));\n        }\n    } else {\n        if (wy/2 * 2 == wy) {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy + 1));\n            v2 = vec2(mosaicSize * 1.5 * float(wx+1), mosaicSize * TR * float(wy));\n        } else {\n            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy));\n            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy+1));\n        }\n    }\n    // Calculate the distance between the reference point and the current texel\n    float s1 = sqrt(pow(v1.x - x, 2.0) + pow(v1.y - y, 2.0));\n    float s2 = sqrt(pow(v2.x - x, 2.0) + pow(v2.y - y, 2.0));\n    // Choose a reference point with a small distance\n    if (s1 < s2) {\n        vn = v1;\n    } else {\n        vn = v2;\n    }\n\n    vec4 mid = texture2D(inputTexture, vn);\n    float a = atan(x - vn.x, y - vn.y); // \u8ba1\u7b97\u5939\u89d2\n    // Calculate the coordinates of the center points of the six triangles\uff0cWill serve as a reference point\n\n    vec2 area1 = vec2(vn.x, vn.y - mosaicSize * TR / 2.0);\n    vec2 area2 = vec2(vn.x + mosaicSize / 2.0, vn.y - mosaicSize * TR / 2.0);\n    vec2 area3 = vec2(vn.x + mosaicSize / 2.0, vn.y + mosaicSize * TR / 2.0);\n    vec2 area4 = vec2(vn.x, vn.y + mosaicSize * TR / 2.0);\n    vec2 area5 = vec2(vn.x - mosaicSize / 2.0, vn.y + mosaicSize * TR / 2.0);\n    vec2 area6 = vec2(vn.x - mosaicSize / 2.0, vn.y - mosaicSize * TR / 2.0);\n\n    // Determine which triangle is based on the included angle\n\n    if (a >= PI6 && a < PI6 * 3.0) {\n        vn = area1;\n    } else if (a >= PI6 * 3.0 && a < PI6 * 5.0) {\n        vn = area2;\n    } else if ((a >= PI6 * 5.0 && a <= PI6 * 6.0) || (a < -PI6 * 5.0 && a > -PI6 * 6.0)) {\n        vn = area3;\n    } else if (a < -PI6 * 3.0 && a >= -PI6 * 5.0) {\n        vn = area4;\n    } else if(a <= -PI6 && a> -PI6 * 3.0) {\n        vn = area5;\n    } else if (a > -PI6 && a < PI6) {\n        vn = area6;\n    }\n\n    vec4 color = texture2D(inputTexture, vn);\n    gl_FragColor = color;\n}\n\n"));
                    }
                }
                break;
        }
    }

    /**
     * Left empty because the filter is already applied on each progress step, so a drag changes
     * the preview live rather than on release.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Also empty: releasing the thumb applies nothing extra, so the last onProgressChanged call
     * decides the final filter.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
