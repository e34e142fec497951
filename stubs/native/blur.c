/*
 * Stands in for libblur.so, the native half of
 * com.brivivan.android.pc.components.imageblur.NativeBlurProcess:
 *   static native void blur(Bitmap bitmap, int radius, int threadCount, int threadIndex, int pass);
 *
 * It really blurs: a stack blur (triangle-weighted average over 2*radius+1 pixels, edges clamped)
 * of the four ARGB channels. Pass 1 blurs the rows of this thread's share (rows are split evenly
 * among threadCount threads), pass 2 the columns of its share. On the JVM a Bitmap's pixels are
 * not native memory, so the pixels are read and written through the Bitmap's own Java methods
 * getPixels/setPixels into an int[] and the blur runs on that array.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* Blurs n pixels that lie `stride` ints apart, starting at line[0], in place. */
static void blur_line(jint *line, int n, int stride, int radius, jint *tmp)
{
    int i, k, c;
    long div = (long)(radius + 1) * (radius + 1);
    for (i = 0; i < n; i++) {
        tmp[i] = line[(long)i * stride];
    }
    for (i = 0; i < n; i++) {
        long sum[4] = {0, 0, 0, 0};
        for (k = -radius; k <= radius; k++) {
            int j = i + k;
            long w = radius + 1 - (k < 0 ? -k : k);
            unsigned int p;
            if (j < 0) j = 0;
            if (j >= n) j = n - 1;
            p = (unsigned int)tmp[j];
            for (c = 0; c < 4; c++) {
                sum[c] += w * ((p >> (c * 8)) & 0xff);
            }
        }
        {
            unsigned int out = 0;
            for (c = 0; c < 4; c++) {
                unsigned int v = (unsigned int)((sum[c] + div / 2) / div);
                if (v > 255) v = 255;
                out |= v << (c * 8);
            }
            line[(long)i * stride] = (jint)out;
        }
    }
}

JNIEXPORT void JNICALL
Java_com_brivivan_android_pc_components_imageblur_NativeBlurProcess_blur(
        JNIEnv *env, jclass clazz, jobject bitmap, jint radius, jint threadCount, jint threadIndex, jint pass)
{
    jclass bitmapClass;
    jmethodID getWidth, getHeight, getPixels, setPixels;
    int width, height, from, to, count, lineLength, i;
    jintArray array;
    jint *pixels, *tmp;

    if (bitmap == NULL || radius < 1 || threadCount < 1 || threadIndex < 0 || threadIndex >= threadCount) {
        return;
    }
    bitmapClass = (*env)->GetObjectClass(env, bitmap);
    getWidth = (*env)->GetMethodID(env, bitmapClass, "getWidth", "()I");
    getHeight = (*env)->GetMethodID(env, bitmapClass, "getHeight", "()I");
    getPixels = (*env)->GetMethodID(env, bitmapClass, "getPixels", "([IIIIIII)V");
    setPixels = (*env)->GetMethodID(env, bitmapClass, "setPixels", "([IIIIIII)V");
    if (getWidth == NULL || getHeight == NULL || getPixels == NULL || setPixels == NULL) {
        return; /* NoSuchMethodError is pending for the caller */
    }
    width = (*env)->CallIntMethod(env, bitmap, getWidth);
    height = (*env)->CallIntMethod(env, bitmap, getHeight);
    if (width <= 0 || height <= 0) {
        return;
    }

    /* pass 1: rows, pass 2: columns; this thread takes lines [from, to) */
    lineLength = pass == 1 ? width : height;
    count = pass == 1 ? height : width;
    from = (int)((long)count * threadIndex / threadCount);
    to = (int)((long)count * (threadIndex + 1) / threadCount);
    if (to <= from) {
        return;
    }

    array = (*env)->NewIntArray(env, (jsize)((long)lineLength * (to - from)));
    if (array == NULL) {
        return; /* OutOfMemoryError is pending */
    }
    if (pass == 1) {
        /* rows from..to-1, stride width */
        (*env)->CallVoidMethod(env, bitmap, getPixels, array, 0, width, 0, from, width, to - from);
    } else {
        /* columns from..to-1, each row of the region is (to - from) wide */
        (*env)->CallVoidMethod(env, bitmap, getPixels, array, 0, to - from, from, 0, to - from, height);
    }
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    pixels = (*env)->GetIntArrayElements(env, array, NULL);
    tmp = (jint *)malloc(sizeof(jint) * (size_t)lineLength);
    if (pixels == NULL || tmp == NULL) {
        if (pixels != NULL) (*env)->ReleaseIntArrayElements(env, array, pixels, JNI_ABORT);
        free(tmp);
        return;
    }
    for (i = 0; i < to - from; i++) {
        if (pass == 1) {
            blur_line(pixels + (long)i * width, width, 1, radius, tmp);
        } else {
            blur_line(pixels + i, height, to - from, radius, tmp);
        }
    }
    free(tmp);
    (*env)->ReleaseIntArrayElements(env, array, pixels, 0);

    if (pass == 1) {
        (*env)->CallVoidMethod(env, bitmap, setPixels, array, 0, width, 0, from, width, to - from);
    } else {
        (*env)->CallVoidMethod(env, bitmap, setPixels, array, 0, to - from, from, 0, to - from, height);
    }
    (*env)->DeleteLocalRef(env, array);
}
