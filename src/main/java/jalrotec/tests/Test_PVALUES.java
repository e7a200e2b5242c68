/*
 * Builds three random 1000 by 100 matrices over the symbols D, N and U, with no planted structure,
 * and writes each to a text file. For each matrix it computes the maximal CCC-biclusters, writes a
 * listing sorted by ascending pattern p-value, then draws 1000 bicluster indices three times. Each
 * draw records the p-value of every drawn bicluster under a first-order Markov chain, and
 * computeHistogram sorts the indices into twelve cumulative significance levels.
 * printHistogram_InfoInHistogram then writes a count file and a detail file per draw. The detail
 * file resolves indices against the same biclustering they were drawn from, so the two methods
 * must be given matching arguments.
 */
package jalrotec.tests;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;

import jalrotec.biclustering.BiclusteringInDiscretizedMatrix;
import jalrotec.biclustering.CCC_Bicluster;
import jalrotec.biclustering.CCC_Biclustering;
import jalrotec.biclustering.DiscretizedExpressionMatrix;
import jalrotec.biclustering.ExpressionMatrix;
import jalrotec.biclustering.PostProcessedBiclusteringInDiscretizedMatrix;

/**
 * Checking the p-values of some biclusters in synthetic data.
 */
public class Test_PVALUES 
{
    //----------
    // Methods
    //----------

    // auxiliary method
    public static char[][] initializeSymbolicMatrixWithRandomExpressionSymbols(int numRows, int numColumns, char[] alphabet)
    {
        // Uses an unseeded generator, so each call, and each run of the program, yields a
        // different matrix.
        char[][] symbolicMatrix             = new char[numRows][numColumns];
        Random   r                          = new Random();

        for (int i = 0; i < numRows; i++)
        {
            for (int j = 0; j < numColumns; j++)
            {
                // nextInt(alphabet.length) returns a value from 0 to length minus 1, so the index
                // is always in range. With the three-symbol alphabet each cell independently gets
                // D, N or U with probability 1/3. An empty alphabet makes nextInt throw
                // IllegalArgumentException.
                symbolicMatrix[i][j]               = alphabet[r.nextInt(alphabet.length)];
            }
        }
        
        return symbolicMatrix;
    }
    
    // auxiliary method
    public static char[][] initializeSymbolicMatrixWithRandomExpressionSymbols(int numRows, int numColumns, char[] alphabet, long seed)
    {
        char[][] symbolicMatrix             = new char[numRows][numColumns];
        // Seeded version: the same seed, sizes and alphabet give the same matrix, because cells
        // are filled in a fixed row-by-row order from one generator.
        Random   r                          = new Random(seed);

        for (int i = 0; i < numRows; i++)
        {
            for (int j = 0; j < numColumns; j++)
            {
                symbolicMatrix[i][j]               = alphabet[r.nextInt(alphabet.length)];
            }
        }
        
        return symbolicMatrix;
    }

    public static ArrayList<ArrayList<Integer>> computeHistogram(double[] pvaluesSelectedBiclusters, int[] selectedBiclusters)
    {
        // Holds twelve lists. List h collects the indices whose p-value is at or below the h-th
        // threshold of 0.01, 0.05, 0.10, 0.20, ..., 0.90 and 1.
        ArrayList<ArrayList<Integer>> histogram = new ArrayList<>(0);
        
        for (int h = 0; h < 12; h++)
        {
            histogram.add(new ArrayList<Integer>(0));
        }
        
        // Reads exactly the first 1000 entries of both parallel arrays, so each must have at least
        // 1000 elements or an ArrayIndexOutOfBoundsException is thrown. Longer arrays are only
        // partly read.
        for (int i = 0; i < 1000; i++)
        {            
            // The cascade finds the smallest threshold the p-value meets and adds the index to
            // that list and every later one, so the counts are cumulative. Example: 0.07 fails
            // 0.01 and 0.05, meets 0.10, and goes into lists 2 to 11 (10 lists) but not lists 0
            // and 1.
            if (pvaluesSelectedBiclusters[i] <= 0.01)
            {                                    
                for (int h = 0; h < 12; h++)
                {
                    // An index drawn twice is added twice, because the caller draws with
                    // replacement.
                    histogram.get(h).add(selectedBiclusters[i]);
                }
            }
            else
            {
                if (pvaluesSelectedBiclusters[i] <= 0.05)
                {
                    for (int h = 1; h < 12; h++)
                    {
                        histogram.get(h).add(selectedBiclusters[i]);
                    }
                }
                else
                {
                    if (pvaluesSelectedBiclusters[i] <= 0.10)
                    {
                        for (int h = 2; h < 12; h++)
                        {                            
                            histogram.get(h).add(selectedBiclusters[i]);
                        }
                    }
                    else
                    {
                        if (pvaluesSelectedBiclusters[i] <= 0.20)
                        {
                            for (int h = 3; h < 12; h++)
                            {                            
                                histogram.get(h).add(selectedBiclusters[i]);
                            }
                        }
                        else
                        {
                            if (pvaluesSelectedBiclusters[i] <= 0.30)
                            {
                                for (int h = 4; h < 12; h++)
                                {                            
                                    histogram.get(h).add(selectedBiclusters[i]);
                                }
                            }
                            else
                            {
                                if (pvaluesSelectedBiclusters[i] <= 0.40)
                                {
                                    for (int h = 5; h < 12; h++)
                                    {                            
                                        histogram.get(h).add(selectedBiclusters[i]);
                                    }
                                }
                                else
                                {
                                    if (pvaluesSelectedBiclusters[i] <= 0.50)
                                    {
                                        for (int h = 6; h < 12; h++)
                                        {                            
                                            histogram.get(h).add(selectedBiclusters[i]);
                                        }
                                    }
                                    else
                                    {
                                        if (pvaluesSelectedBiclusters[i] <= 0.60)
                                        {
                                            for (int h = 7; h < 12; h++)
                                            {                            
                                                histogram.get(h).add(selectedBiclusters[i]);
                                            }
                                        }
                                        else
                                        {
                                            if (pvaluesSelectedBiclusters[i] <= 0.70)
                                            {
                                                for (int h = 8; h < 12; h++)
                                                {                            
                                                    histogram.get(h).add(selectedBiclusters[i]);
                                                }
                                            }
                                            else
                                            {
                                                if (pvaluesSelectedBiclusters[i] <= 0.80)
                                                {
                                                    for (int h = 9; h < 12; h++)
                                                    {                            
                                                        histogram.get(h).add(selectedBiclusters[i]);
                                                    }
                                                }
                                                else
                                                {
                                                    if (pvaluesSelectedBiclusters[i] <= 0.90)
                                                    {
                                                        for (int h = 10; h < 12; h++)
                                                        {                            
                                                            histogram.get(h).add(selectedBiclusters[i]);
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // A value above 1, or NaN, fails every comparison
                                                        // and lands in no list, so the last list can hold
                                                        // fewer than 1000 entries.
                                                        if (pvaluesSelectedBiclusters[i] <= 1)
                                                        {
                                                            for (int h = 11; h < 12; h++)
                                                            {                            
                                                                histogram.get(h).add(selectedBiclusters[i]);
                                                            }
                                                        }
                                                        
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }            
        }        
        
        return histogram;        
    }

    public static void printHistogram_InfoInHistogram(ArrayList<ArrayList<Integer>> histogram, CCC_Biclustering bic, int markovChainOrder, String filenameHistogram, String filenameInfoInHistogram) throws Exception
    {
        // FileWriter creates the file or truncates an existing one, so rerunning overwrites
        // earlier output under the same name.
        PrintWriter outHistogram = new PrintWriter(new BufferedWriter(new FileWriter(filenameHistogram)));
        // The twelve header labels follow the order of the twelve lists built by computeHistogram,
        // so column k is the size of list k.
        outHistogram.println("#1%\t#5%\t#10%\t#20%\t#30%\t#40%\t#50%\t#60%\t#70%\t#80%\t#90%\t#100%");
        
        for (int i = 0; i < histogram.size(); i++)
        {
            // Sizes are separated by tabs. A tab follows the last value and no line break is
            // written after it.
            outHistogram.print(histogram.get(i).size() + "\t");
        }
        
        outHistogram.close();
        
        // The second file lists, level by level, every entry behind each count in the first file.
        PrintWriter outHistogramInfo = new PrintWriter(new BufferedWriter(new FileWriter(filenameInfoInHistogram)));
        outHistogramInfo.println("_____________________________________________________________________");                   
        outHistogramInfo.println("SET OF BICLUSTERS IN  1 --> SET OF BICLUSTERS PASSING THE 1% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN  2 --> SET OF BICLUSTERS PASSING THE 5% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN  3 --> SET OF BICLUSTERS PASSING THE 10% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN  4 --> SET OF BICLUSTERS PASSING THE 20% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN  5 --> SET OF BICLUSTERS PASSING THE 30% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN  6 --> SET OF BICLUSTERS PASSING THE 40% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN  7 --> SET OF BICLUSTERS PASSING THE 50% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN  8 --> SET OF BICLUSTERS PASSING THE 60% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN  9 --> SET OF BICLUSTERS PASSING THE 70% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN 10 --> SET OF BICLUSTERS PASSING THE 80% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN 11 --> SET OF BICLUSTERS PASSING THE 90% LEVEL");
        outHistogramInfo.println("SET OF BICLUSTERS IN 12 --> SET OF BICLUSTERS PASSING THE 100% LEVEL");
        outHistogramInfo.println("_____________________________________________________________________");
        
        // Each section repeats an entry as often as it occurs in its list, so duplicates from
        // sampling are printed more than once.
        for (int i = 0; i < histogram.size(); i++)
        {
            outHistogramInfo.println("_____________________________________________________________________");
            outHistogramInfo.println("SET OF BICLUSTERS IN #" + (i + 1));
            outHistogramInfo.println("_____________________________________________________________________");
            
            for (int j = 0; j < histogram.get(i).size(); j++)
            {
                // The stored value is a position in bic's own bicluster list. The histogram must
                // therefore come from indices drawn from this same bic, since a position taken
                // from the sorted copy could name a different bicluster.
                int             index                               = histogram.get(i).get(j);
                CCC_Bicluster   b                                   = (CCC_Bicluster) bic.getBiclusters().get(index);
                // The p-value is computed again here from markovChainOrder. The caller passes the
                // same order it used when binning, so the printed value is the one that chose the
                // level.
                outHistogramInfo.println("BICLUSTER_ID =\t" + b.getID()                                                                                                                       + "\t"
                                         + "#ROWS =" + "\t"   + b.getNumberOfGenes()                                                                                                        + "\t"
                                         + "#COLUMNS= " + "\t"+ b.getNumberOfConditions()                                                                                                   + "\t"
                                         + "PVALUE = " + "\t" + b.getBiclusterPatternWithColumns_pValue(markovChainOrder));
            }
            
        }
        
        // Closing the PrintWriter flushes the BufferedWriter; lines still buffered would not reach
        // the file without it.
        outHistogramInfo.close();
        
    }
    
    //------------------------------
    // Main method for PVALUES TEST
    //------------------------------

    public static void main(String[] args) throws Exception
    {   
        // Three symbols, also passed to DiscretizedExpressionMatrix below, so the biclustering
        // sees the same alphabet the matrices were drawn from.
        char[] alphabet_DNU = {'D', 'N', 'U'};

        // Each matrix has 1000 times 100 = 100000 cells.
        int numRows = 1000;
        int numColumns = 100;
        
        // matrix 1
        char[][] syntheticMatrix_1  = new char[numRows][numColumns];
        // The unseeded overload gives the three matrices independent contents. Each is written to
        // disk before any biclustering, so the exact input of a run can be reloaded later.
        syntheticMatrix_1 = initializeSymbolicMatrixWithRandomExpressionSymbols(numRows, numColumns, alphabet_DNU);
        DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_1, '\t', "SYNTHETIC_MATRIX_Rows_1000_Columns_100_NO_PLANTED_BICLUSTERS_1.txt");
        // matrix 2
        char[][] syntheticMatrix_2  = new char[numRows][numColumns];
        syntheticMatrix_2 = initializeSymbolicMatrixWithRandomExpressionSymbols(numRows, numColumns, alphabet_DNU);
        DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_2, '\t', "SYNTHETIC_MATRIX_Rows_1000_Columns_100_NO_PLANTED_BICLUSTERS_2.txt");
        // matrix 3
        char[][] syntheticMatrix_3  = new char[numRows][numColumns];
        syntheticMatrix_3 = initializeSymbolicMatrixWithRandomExpressionSymbols(numRows, numColumns, alphabet_DNU);
        DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_3, '\t', "SYNTHETIC_MATRIX_Rows_1000_Columns_100_NO_PLANTED_BICLUSTERS_3.txt");
            
        //----------------------
        // Synthetic matrix #1 
        //----------------------
        ExpressionMatrix             m_1   = new ExpressionMatrix(new float[numRows][numColumns], null, null, null);
        // The float matrix passed in is all zeros, so only the symbolic matrix given here holds
        // varying values.
        DiscretizedExpressionMatrix dm_1   = new DiscretizedExpressionMatrix(m_1, syntheticMatrix_1, alphabet_DNU, false);
                                        
        System.out.println("*BEGIN* COMPUTING MAXIMAL CCC-BICLUSTERS");
        CCC_Biclustering bic_1 = new CCC_Biclustering(dm_1);    
        // computeBiclusters runs before getNumberOfBiclusters and getBiclusters are read below.
        bic_1.computeBiclusters(false);            
        System.out.println("*END* COMPUTING MAXIMAL CCC-BICLUSTERS" + "\n");    
        
        System.out.println("#MAXIMAL CCC-BICLUSTERS= " + bic_1.getNumberOfBiclusters() + "\n");

        // This single order is passed to sorting, printing and every p-value call, so all outputs
        // for all three matrices use the same model order.
        int markovChainOrder = 1;
        
        // The sorted result is used only for the output file. The sampling below draws indices
        // from the unsorted bic_1, which is also what the histogram printer resolves them against.
        BiclusteringInDiscretizedMatrix bic_1_sorted = PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_1, markovChainOrder);
        
        PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_1_sorted, "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_SORTED_PATTERN_1.txt", markovChainOrder);
        
        // Sized 1000 to match the fixed number of entries that computeHistogram reads.
        int[] selectedBiclusters_1_1                = new int[1000];
        double[] pvaluesSelectedBiclusters_1_1      = new double[1000];
        Random   r                                  = new Random();
        
        for (int i = 0; i < 1000; i++) 
        {
            // Draws uniformly with replacement from 0 to the bicluster count minus 1. If the count
            // were zero, nextInt would throw IllegalArgumentException and stop the program.
            int           biclusterIndex            = r.nextInt(bic_1.getNumberOfBiclusters());
            selectedBiclusters_1_1[i]               = biclusterIndex;
            CCC_Bicluster b                         = (CCC_Bicluster) bic_1.getBiclusters().get(biclusterIndex);
            pvaluesSelectedBiclusters_1_1[i]        = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
        }
        
        ArrayList<ArrayList<Integer>> histogram_1_1 = computeHistogram(pvaluesSelectedBiclusters_1_1, selectedBiclusters_1_1);
        // The suffix _1_1 marks matrix 1, draw 1, and pairs the count file with its detail file.
        printHistogram_InfoInHistogram(histogram_1_1, bic_1, markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_1_1.txt", "SYNTHETIC_MATRIX_HISTOGRAM_INFO_1_1.txt");
        
        int[] selectedBiclusters_1_2                = new int[1000];
        double[] pvaluesSelectedBiclusters_1_2      = new double[1000];
        // A fresh unseeded generator, so this draw of 1000 is independent of the first one on the
        // same biclusters.
        r                                           = new Random();
        
        for (int i = 0; i < 1000; i++) 
        {
            int           biclusterIndex            = r.nextInt(bic_1.getNumberOfBiclusters());
            selectedBiclusters_1_2[i]               = biclusterIndex;
            CCC_Bicluster b                         = (CCC_Bicluster) bic_1.getBiclusters().get(biclusterIndex);
            pvaluesSelectedBiclusters_1_2[i]        = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
        }
        
        ArrayList<ArrayList<Integer>> histogram_1_2 = computeHistogram(pvaluesSelectedBiclusters_1_2, selectedBiclusters_1_2);
        // Second draw on matrix 1. Comparing its counts with those of draws 1 and 3 shows how much
        // the histogram varies from sampling alone.
        printHistogram_InfoInHistogram(histogram_1_2, bic_1, markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_1_2.txt", "SYNTHETIC_MATRIX_HISTOGRAM_INFO_1_2.txt");
        
        int[] selectedBiclusters_1_3                = new int[1000];
        double[] pvaluesSelectedBiclusters_1_3      = new double[1000];
        // Third independent draw on the same biclustering of matrix 1.
        r                                           = new Random();
        
        for (int i = 0; i < 1000; i++) 
        {
            int           biclusterIndex            = r.nextInt(bic_1.getNumberOfBiclusters());
            selectedBiclusters_1_3[i]               = biclusterIndex;
            CCC_Bicluster b                         = (CCC_Bicluster) bic_1.getBiclusters().get(biclusterIndex);
            pvaluesSelectedBiclusters_1_3[i]        = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
        }
        
        ArrayList<ArrayList<Integer>> histogram_1_3 = computeHistogram(pvaluesSelectedBiclusters_1_3, selectedBiclusters_1_3);
        printHistogram_InfoInHistogram(histogram_1_3, bic_1, markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_1_3.txt", "SYNTHETIC_MATRIX_HISTOGRAM_INFO_1_3.txt");
            
        //----------------------
        // Synthetic matrix #2
        //----------------------
        ExpressionMatrix             m_2   = new ExpressionMatrix(new float[numRows][numColumns], null, null, null);
        // Matrix 2 goes through the same steps as matrix 1, on its own random symbol matrix.
        DiscretizedExpressionMatrix dm_2   = new DiscretizedExpressionMatrix(m_2, syntheticMatrix_2, alphabet_DNU, false);
                                        
        System.out.println("*BEGIN* COMPUTING MAXIMAL CCC-BICLUSTERS");
        CCC_Biclustering bic_2 = new CCC_Biclustering(dm_2);    
        bic_2.computeBiclusters(false);            
        System.out.println("*END* COMPUTING MAXIMAL CCC-BICLUSTERS" + "\n");    
        
        System.out.println("#MAXIMAL CCC-BICLUSTERS= " + bic_2.getNumberOfBiclusters() + "\n");                
                
        // For matrices 2 and 3 the biclusters are written twice in the TCBB listing format, once
        // in computed order and once sorted. Matrix 1 writes only a sorted gene-name and pattern
        // listing.
        PostProcessedBiclusteringInDiscretizedMatrix.print_CCC_Biclusters_TCBB_ToFile(bic_2, "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_2.txt", markovChainOrder); 
        
        BiclusteringInDiscretizedMatrix bic_2_sorted = PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_2, markovChainOrder);
                
        // The sorted copy is written next to the unsorted file, so the same biclusters can be
        // compared in both orders.
        PostProcessedBiclusteringInDiscretizedMatrix.print_CCC_Biclusters_TCBB_ToFile(bic_2_sorted, "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_SORTED_2.txt", markovChainOrder);
        
        int[] selectedBiclusters_2_1                = new int[1000];
        double[] pvaluesSelectedBiclusters_2_1      = new double[1000];
        r                                           = new Random();
        
        for (int i = 0; i < 1000; i++) 
        {
            // Indices come from bic_2's list, and bic_2 is the biclustering given to the printer
            // below.
            int           biclusterIndex            = r.nextInt(bic_2.getNumberOfBiclusters());
            selectedBiclusters_2_1[i]               = biclusterIndex;
            CCC_Bicluster b                         = (CCC_Bicluster) bic_2.getBiclusters().get(biclusterIndex);
            pvaluesSelectedBiclusters_2_1[i]        = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
        }
        
        ArrayList<ArrayList<Integer>> histogram_2_1 = computeHistogram(pvaluesSelectedBiclusters_2_1, selectedBiclusters_2_1);
        // The output names carry _2_1 so they do not overwrite the matrix 1 files written just
        // before.
        printHistogram_InfoInHistogram(histogram_2_1, bic_2, markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_2_1.txt", "SYNTHETIC_MATRIX_HISTOGRAM_INFO_2_1.txt");
        
        int[] selectedBiclusters_2_2                = new int[1000];
        double[] pvaluesSelectedBiclusters_2_2      = new double[1000];
        // A new generator per draw, as for matrix 1.
        r                                           = new Random();
        
        for (int i = 0; i < 1000; i++) 
        {
            int           biclusterIndex            = r.nextInt(bic_2.getNumberOfBiclusters());
            selectedBiclusters_2_2[i]               = biclusterIndex;
            CCC_Bicluster b                         = (CCC_Bicluster) bic_2.getBiclusters().get(biclusterIndex);
            pvaluesSelectedBiclusters_2_2[i]        = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
        }
        ArrayList<ArrayList<Integer>> histogram_2_2 = computeHistogram(pvaluesSelectedBiclusters_2_2, selectedBiclusters_2_2);
        // The detail file resolves each index through bic_2, the list it was drawn from.
        printHistogram_InfoInHistogram(histogram_2_2, bic_2, markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_2_2.txt", "SYNTHETIC_MATRIX_HISTOGRAM_INFO_2_2.txt");
        
        int[] selectedBiclusters_2_3                = new int[1000];
        double[] pvaluesSelectedBiclusters_2_3      = new double[1000];
        r                                           = new Random();
        
        for (int i = 0; i < 1000; i++) 
        {
            int           biclusterIndex            = r.nextInt(bic_2.getNumberOfBiclusters());
            selectedBiclusters_2_3[i]               = biclusterIndex;
            CCC_Bicluster b                         = (CCC_Bicluster) bic_2.getBiclusters().get(biclusterIndex);
            pvaluesSelectedBiclusters_2_3[i]        = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
        }
        
        ArrayList<ArrayList<Integer>> histogram_2_3 = computeHistogram(pvaluesSelectedBiclusters_2_3, selectedBiclusters_2_3);
        // Last draw for matrix 2, with its own pair of output files.
        printHistogram_InfoInHistogram(histogram_2_3, bic_2, markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_2_3.txt", "SYNTHETIC_MATRIX_HISTOGRAM_INFO_2_3.txt");
            
        //----------------------
        // Synthetic matrix #3
        //----------------------
        ExpressionMatrix             m_3   = new ExpressionMatrix(new float[numRows][numColumns], null, null, null);
        // Matrix 3 repeats the matrix 2 steps on the third random symbol matrix.
        DiscretizedExpressionMatrix dm_3   = new DiscretizedExpressionMatrix(m_3, syntheticMatrix_3, alphabet_DNU, false);
                                        
        System.out.println("*BEGIN* COMPUTING MAXIMAL CCC-BICLUSTERS");
        CCC_Biclustering bic_3 = new CCC_Biclustering(dm_3);    
        // As for the other matrices, computeBiclusters runs before the count used for sampling is
        // read.
        bic_3.computeBiclusters(false);            
        System.out.println("*END* COMPUTING MAXIMAL CCC-BICLUSTERS" + "\n");    
        
        System.out.println("#MAXIMAL CCC-BICLUSTERS= " + bic_3.getNumberOfBiclusters() + "\n");                
                
        // Unsorted TCBB listing for matrix 3, written before the sorted copy is made.
        PostProcessedBiclusteringInDiscretizedMatrix.print_CCC_Biclusters_TCBB_ToFile(bic_3, "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_3.txt", markovChainOrder); 

        // The sorted copy again feeds only the output file. The draws below index the unsorted
        // bic_3.
        BiclusteringInDiscretizedMatrix bic_3_sorted = PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_3, markovChainOrder);
                
        PostProcessedBiclusteringInDiscretizedMatrix.print_CCC_Biclusters_TCBB_ToFile(bic_3_sorted, "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_SORTED_3.txt", markovChainOrder);
        
        int[] selectedBiclusters_3_1                = new int[1000];
        double[] pvaluesSelectedBiclusters_3_1      = new double[1000];
        // Each of the three draws on matrix 3 uses a new unseeded generator.
        r                                           = new Random();
        
        for (int i = 0; i < 1000; i++) 
        {
            // Uniform draw with replacement over bic_3's biclusters; the same bicluster can be
            // drawn several times.
            int           biclusterIndex            = r.nextInt(bic_3.getNumberOfBiclusters());
            selectedBiclusters_3_1[i]               = biclusterIndex;
            CCC_Bicluster b                         = (CCC_Bicluster) bic_3.getBiclusters().get(biclusterIndex);
            pvaluesSelectedBiclusters_3_1[i]        = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
        }
        
        ArrayList<ArrayList<Integer>> histogram_3_1 = computeHistogram(pvaluesSelectedBiclusters_3_1, selectedBiclusters_3_1);
        // The _3_1 suffix keeps these files apart from the other eight pairs.
        printHistogram_InfoInHistogram(histogram_3_1, bic_3, markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_3_1.txt", "SYNTHETIC_MATRIX_HISTOGRAM_INFO_3_1.txt");
        
        int[] selectedBiclusters_3_2                = new int[1000];
        double[] pvaluesSelectedBiclusters_3_2      = new double[1000];
        r                                           = new Random();
        
        for (int i = 0; i < 1000; i++) 
        {
            int           biclusterIndex            = r.nextInt(bic_3.getNumberOfBiclusters());
            selectedBiclusters_3_2[i]               = biclusterIndex;
            CCC_Bicluster b                         = (CCC_Bicluster) bic_3.getBiclusters().get(biclusterIndex);
            pvaluesSelectedBiclusters_3_2[i]        = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
        }
        
        ArrayList<ArrayList<Integer>> histogram_3_2 = computeHistogram(pvaluesSelectedBiclusters_3_2, selectedBiclusters_3_2);
        // Second draw for matrix 3.
        printHistogram_InfoInHistogram(histogram_3_2, bic_3, markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_3_2.txt", "SYNTHETIC_MATRIX_HISTOGRAM_INFO_3_2.txt");
        
        int[] selectedBiclusters_3_3                = new int[1000];
        double[] pvaluesSelectedBiclusters_3_3      = new double[1000];
        // Fresh generator for the final draw.
        r                                           = new Random();
        
        for (int i = 0; i < 1000; i++) 
        {
            int           biclusterIndex            = r.nextInt(bic_3.getNumberOfBiclusters());
            selectedBiclusters_3_3[i]               = biclusterIndex;
            CCC_Bicluster b                         = (CCC_Bicluster) bic_3.getBiclusters().get(biclusterIndex);
            pvaluesSelectedBiclusters_3_3[i]        = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
        }
        // The two arrays are filled in step above, so entry i of both refers to the same drawn
        // bicluster, as computeHistogram expects.
        ArrayList<ArrayList<Integer>> histogram_3_3 = computeHistogram(pvaluesSelectedBiclusters_3_3, selectedBiclusters_3_3);
        // Writes the last of the nine pairs of output files, three draws for each of the three
        // matrices.
        printHistogram_InfoInHistogram(histogram_3_3, bic_3, markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_3_3.txt", "SYNTHETIC_MATRIX_HISTOGRAM_INFO_3_3.txt");

    }
}
