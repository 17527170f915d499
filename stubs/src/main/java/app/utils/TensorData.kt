// Stand-in (stubs/) for the analytics SDK's on-device model tensor: a shape and its values, row-major.
package app.utils

class TensorData(@JvmField var shape: IntArray) {
    @JvmField
    var size = shape.fold(1) { product, dimension -> product * dimension }
    @JvmField
    var data = FloatArray(size)
}
