/* Stand-in for the NativeImageProcessor JNI library: estimates the auto-adjust parameters of a bitmap for ImageEffectFragment. */
#include <jni.h>
#include <math.h>

/*
 * ImageEffectFragment.calculateAutoParameters(Bitmap, float[]) fills, as far as the array reaches:
 * [0] median luminance 0..1, [1] standard deviation of the luminance, [2] share of bright pixels
 * (luminance at least one half) among all pixels, [3] ratio of the red sum to the blue sum.
 * The pixels are read through Bitmap.getPixels, so any Bitmap implementation works.
 */
JNIEXPORT void JNICALL
Java_photoeditor_collage_maker_Editor_ImageEffectFragment_calculateAutoParameters(JNIEnv *env, jclass cls, jobject bitmap, jfloatArray values)
{
    if (bitmap == NULL || values == NULL) return;
    jclass bitmapClass = (*env)->GetObjectClass(env, bitmap);
    jmethodID getWidth = (*env)->GetMethodID(env, bitmapClass, "getWidth", "()I");
    jmethodID getHeight = (*env)->GetMethodID(env, bitmapClass, "getHeight", "()I");
    jmethodID getPixels = (*env)->GetMethodID(env, bitmapClass, "getPixels", "([IIIIIII)V");
    if (getWidth == NULL || getHeight == NULL || getPixels == NULL) return;
    jint w = (*env)->CallIntMethod(env, bitmap, getWidth);
    jint h = (*env)->CallIntMethod(env, bitmap, getHeight);
    if ((*env)->ExceptionCheck(env) || w <= 0 || h <= 0) return;
    jintArray pixels = (*env)->NewIntArray(env, w * h);
    if (pixels == NULL) return;
    (*env)->CallVoidMethod(env, bitmap, getPixels, pixels, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) return;
    jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
    if (px == NULL) return;

    long n = (long) w * h, hist[256] = {0}, bright = 0;
    double sum = 0, sum2 = 0, red = 0, blue = 0; /* luminance sums in levels, exact in a double */
    for (long i = 0; i < n; i++) {
        int r = (px[i] >> 16) & 0xff, g = (px[i] >> 8) & 0xff, b = px[i] & 0xff;
        int y = (299 * r + 587 * g + 114 * b + 500) / 1000;
        hist[y]++;
        sum += y;
        sum2 += (double) y * y;
        red += r;
        blue += b;
        if (y >= 128) bright++;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, px, JNI_ABORT);
    (*env)->DeleteLocalRef(env, pixels);

    int median = 0;
    for (long seen = hist[0]; seen * 2 < n; seen += hist[++median]);
    double var = (sum2 * n - sum * sum) / ((double) n * n) / (255.0 * 255.0);
    jfloat out[4];
    out[0] = (jfloat) (median / 255.0);
    out[1] = (jfloat) sqrt(var > 0 ? var : 0);
    out[2] = (jfloat) ((double) bright / n);
    /* One level added to both sums keeps the ratio finite for a picture without blue. */
    out[3] = (jfloat) ((red + 1) / (blue + 1));
    jsize len = (*env)->GetArrayLength(env, values);
    (*env)->SetFloatArrayRegion(env, values, 0, len < 4 ? len : 4, out);
}
