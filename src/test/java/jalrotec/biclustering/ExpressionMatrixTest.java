/*
 * Tests the expression-matrix pipeline and the text format of symbolic matrices. The first test
 * reads a delimited file, drops genes with missing values, normalizes each gene and turns each
 * change between consecutive time points into one of three symbols, with each wrapper built from
 * the one before it. The second writes a symbolic matrix, reads it back, and checks the symbols,
 * the sorted alphabet and the gene names.
 */
package jalrotec.biclustering;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ExpressionMatrixTest
{
	@Test
	public void readCleanNormalizeAndDiscretizeAsTheCellCycleProgram() throws Exception
	{
		// B: mean 1, standard deviation sqrt(3): steps 0, 4/sqrt(3) and -4/sqrt(3) give N, U, D.
		// A: steps of 1/sqrt(1.25) < 1 give N. C has a missing value and is removed.
		File file = File.createTempFile("genes", ".txt");
		file.deleteOnExit();
		// Gene C has an empty field at T2, so it is the row that removeGenesWithMissingValues
		// drops.
		Files.writeString(file.toPath(), "GENE\tT1\tT2\tT3\tT4\nA\t1\t2\t3\t4\nB\t0\t0\t4\t0\nC\t1\t\t2\t3\nD\t4\t0\t0\t0\n");
		ExpressionMatrix m = new ExpressionMatrix(file.getPath(), '\t', "YEAST", "GENE ID", "cDNA");
		PreProcessedExpressionMatrix pm = new PreProcessedExpressionMatrix(m);
		pm.removeGenesWithMissingValues();
		pm.normalizeGeneExpressionMatrixByGene();
		DiscretizedExpressionMatrix dm = new DiscretizedExpressionMatrix(pm);
		// Four time points give three changes per gene, which is why each expected row has three
		// symbols.
		dm.computeDiscretizedMatrix_VariationsBetweenTimePoints((float)1.0, 'D', 'N', 'U');

		assertArrayEquals(new String[]{"A", "B", "D"}, dm.getGeneNames());
		assertArrayEquals(new char[][]{"NNN".toCharArray(), "NUD".toCharArray(), "DNN".toCharArray()}, dm.getSymbolicMatrix());
		// The raw matrix m still lists C after the cleaning step on pm.
		assertArrayEquals(new String[]{"A", "B", "C", "D"}, m.getGeneNames());
	}

	@Test
	public void symbolicMatrixReadsBackWhatIsWrittenWithItsSymbolsSorted() throws Exception
	{
		File file = File.createTempFile("symbols", ".txt");
		file.deleteOnExit();
		char[][] symbols = {"UND".toCharArray(), "NNU".toCharArray()};
		DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(symbols, '\t', file.getPath());
		// The 5-by-3 matrix only sets the number of genes, which is why the names read back as 1
		// to 5 although the file holds two rows.
		DiscretizedExpressionMatrix dm = new DiscretizedExpressionMatrix(new ExpressionMatrix(new float[5][3], null, null, null));
		dm.readSymbolicMatrixFromFileTXT(file.getPath(), '\t');

		assertArrayEquals(symbols, dm.getSymbolicMatrix());
		// The alphabet holds the symbols found, sorted: U, N and D come back as D, N, U.
		assertArrayEquals("DNU".toCharArray(), dm.getAlphabet());
		assertArrayEquals(new String[]{"1", "2", "3", "4", "5"}, dm.getGeneNames());
	}
}
