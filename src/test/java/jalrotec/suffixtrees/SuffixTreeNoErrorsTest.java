/*
 * Tests suffix trees built from rows of tokens. One test builds a small tree through the
 * max-node-depth program and checks its depth and the leaves under the root. The other builds 200
 * random trees, each row ended by its own negative terminator so that every suffix ends at a leaf.
 * check then walks each tree recursively. It tests that every child's label starts with its
 * parent's path, that suffix links drop the first token, and that internal nodes below the root
 * branch.
 */
package jalrotec.suffixtrees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

import jalrotec.tests.Test_TCBB_Max_Node_Depth_02_2008;

public class SuffixTreeNoErrorsTest
{
	@Test
	public void maxNodeDepthProgramFindsTheDepthOfATreeDrawnByHand()
	{
		// ROOT -> N2 -> N2D3 -> TERMINATOR LEAVES OF ROWS 1 AND 3 IS THE DEEPEST PATH
		Test_TCBB_Max_Node_Depth_02_2008 program = new Test_TCBB_Max_Node_Depth_02_2008();
		// Three rows of three symbols; the expected depth and leaf count are stated in the
		// comments around this line.
		char[][] matrix = {"DND".toCharArray(), "DNU".toCharArray(), "UND".toCharArray()};
		SuffixTree tree = program.constructSuffixTree(matrix);

		assertEquals(3, program.computeMaxNodeDepth(tree));
		int leaves = 0;
		for (NodeInterface child = tree.getRoot().getFirstChild(); child != null; child = child.getRightSybling())
			leaves += (child instanceof LeafNode) ? 1 : 0;
		// U3 OF ROW 2, U1N2D3 OF ROW 3 AND THE THREE TERMINATORS
		assertEquals(5, leaves);
	}

	@Test
	public void everySuffixEndsAtALeafAndEverySuffixLinkDropsTheFirstToken()
	{
		// WIDE ROWS GIVE THE ROOT MANY CHILDREN, INDEXED BY FIRST TOKEN; FEW SYMBOLS GIVE DEEP TREES
		Random random = new Random(3);
		for (int trial=0; trial<200; trial++)
		{
			int rows = 1+random.nextInt(30), columns = 1+random.nextInt(15), symbols = 1+random.nextInt(3);
			boolean byColumn = trial%2 == 0;
			SuffixTreeNoErrors tree = new SuffixTreeNoErrors(columns+1);
			SuffixTreeNoErrorsBuilder builder = new SuffixTreeNoErrorsBuilder(tree);
			for (int i=0; i<rows; i++)
			{
				int[] row = new int[columns+1];
				for (int j=0; j<columns; j++)
					row[j] = random.nextInt(symbols)*(byColumn ? 1000 : 1)+(byColumn ? j : 0);
				// Terminators are negative and differ for each row, so they never match a symbol
				// token or each other.
				row[columns] = -(i+1);
				builder.addToken(row);
			}
			// Each row gives columns+1 suffixes, terminator included, and each must end at its own
			// leaf.
			assertEquals(rows*(columns+1), check(tree, tree.getRoot()));
		}
	}

	/** Checks the subtree of a node and returns its number of leaves. */
	private static int check(SuffixTreeNoErrors tree, InternalNode node)
	{
		int children = 0, leaves = 0;
		// Math.max keeps a negative rowIndex from indexing rows.
		int[] path = tree.rows.get(Math.max(node.rowIndex, 0));
		for (NodeInterface c = node.getFirstChild(); c != null; c = c.getRightSybling())
		{
			Node child = (Node)c;
			children++;
			int[] row = tree.rows.get(child.rowIndex);
			// The child's label must repeat the parent's path for all of its stringDepth tokens.
			for (int k=0; k<node.stringDepth; k++)
				assertEquals(path[node.startIndex+k], row[child.startIndex+k]);
			if (child instanceof LeafNode)
			{
				leaves++;
				continue;
			}
			InternalNode internal = (InternalNode)child;
			InternalNode link = internal.getSuffixLink();
			// A node of depth d must link to a node of depth d-1 spelling its path without the
			// first token; nodes of depth 1 are not checked.
			if (internal.stringDepth > 1)
			{
				assertNotNull(link);
				assertEquals(internal.stringDepth-1, link.stringDepth);
				for (int k=0; k<link.stringDepth; k++)
					assertEquals(row[child.startIndex+k+1], tree.rows.get(link.rowIndex)[link.startIndex+k]);
			}
			leaves += check(tree, internal);
		}
		// Every internal node other than the root must have at least two children.
		assertTrue(node == tree.getRoot() || children >= 2);
		return leaves;
	}
}
