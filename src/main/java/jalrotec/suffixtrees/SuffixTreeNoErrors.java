package jalrotec.suffixtrees;

import java.util.ArrayList;

/**
 * A generalized suffix tree of rows of int tokens, all of the same length, each ending with a
 * token unique to it, so that every suffix ends at a leaf. Rows are added by a
 * SuffixTreeNoErrorsBuilder.
 */
public class SuffixTreeNoErrors implements SuffixTree
{
	/** Tokens per row, the row's terminator included. */
	final int numberOfColumns;
	/** The rows added so far. */
	final ArrayList<int[]> rows = new ArrayList<int[]>();
	private final InternalNode root = new InternalNode(-1, 0, 0);

	/**
	 * Creates an empty tree.
	 *
	 * @param numberOfColumns Tokens per row, the row's terminator included.
	 */
	public SuffixTreeNoErrors(int numberOfColumns)
	{
		this.numberOfColumns = numberOfColumns;
	}

	public InternalNode getRoot()
	{
		return this.root;
	}
}
