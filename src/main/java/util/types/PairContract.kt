/*
 * Empty generic interface with two type parameters and no members.
 */
package util.types

interface PairContract<P,Q> {
}
