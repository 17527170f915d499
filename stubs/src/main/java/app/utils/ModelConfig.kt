// Stand-in (stubs/) for the analytics SDK's on-device model: the named weight tensors it runs on.
package app.utils

class ModelConfig(@JvmField val weights: Map<String, TensorData>) {
    companion object {
        /** Weight names as stored to the names the model reads; names not listed stay as they are. */
        @JvmField
        val weightKeyMapping: Map<String, String?> = emptyMap()
    }
}
