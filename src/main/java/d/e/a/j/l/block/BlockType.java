/*
 * Kinds of block target; their names are sent as the block_type value.
 */
package d.e.a.j.l.block;

public enum BlockType {
    article,

    user,

    unknown,
    ;

}
