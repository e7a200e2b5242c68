/*
 * Runs each program in jalrotec.tests as a separate Java process inside a fresh temporary folder,
 * with the sample inputs copied in from the data folder. It then checks the files the program
 * writes and what it prints. run builds the command from the running Java home and the test class
 * path, waits for the program, and fails unless it exits with 0. read and count inspect the folder
 * afterwards. Because each test method gets its own folder, file counts only reflect that one run.
 */
package jalrotec.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts each program as the README does, in a folder of its own, and reads what it writes.
 */
public class ProgramsTest
{
	/**
	 * JUnit creates a new folder before each test method and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Runs a program in the folder with the sample inputs copied in; returns its standard output. */
	private String run(String program, String... inputs) throws Exception
	{
		for (String input : inputs)
			Files.copy(Path.of("data", input), folder.getRoot().toPath().resolve(input), StandardCopyOption.REPLACE_EXISTING);
		// Under Maven Surefire the test class path is in surefire.test.class.path; otherwise
		// java.class.path is used.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		List<String> command = new ArrayList<String>(Arrays.asList(
				Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Xmx3g", "-cp", classPath, "jalrotec.tests."+program));
		// Standard error is merged into standard output, so error messages also reach the returned
		// text.
		Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot block on a full output pipe while
		// the test waits for it.
		String output = new String(process.getInputStream().readAllBytes());
		// The output serves as the failure message, so a nonzero exit shows what the program
		// printed.
		assertEquals(output, 0, process.waitFor());
		return output;
	}

	private String read(String file) throws Exception
	{
		return Files.readString(folder.getRoot().toPath().resolve(file));
	}

	private int count(String prefix)
	{
		// Prefixes can overlap: SYNTHETIC_MATRIX_HISTOGRAM_ also matches the HISTOGRAM_INFO_
		// files, so 18 includes the 9 info files.
		return folder.getRoot().list((dir, name) -> name.startsWith(prefix)).length;
	}

	@Test
	public void cellCycleListsTheCoExpressedGroup() throws Exception
	{
		run("Test_TCBB_Cell_Cycle_02_2008", "cell_cycle.txt");
		String out = read("CELL_CYCLE_CCC_BICLUSTERS_SORTED_PVALUE_FILTERED_OVERLAPPING.txt");
		assertTrue(out, out.contains("GENES =\tG12\tG13\tG14\tG15\tG16\tG17\n"));
	}

	@Test
	public void heatStressListsTheCoExpressedGroup() throws Exception
	{
		run("Test_TCBB_Heat_Stress_02_2008", "heat_stress.txt");
		String out = read("HEAT_STRESS_CCC_BICLUSTERS_SORTED_PVALUE_FILTERED_OVERLAPPING.txt");
		assertTrue(out, out.contains("GENES =\tG06\tG07\tG08\tG09\tG10\tG11\tG12\tG13\n"));
	}

	@Test
	public void heatStressCountsAndPrintsTheSignificantBiclusters() throws Exception
	{
		String stdout = run("Test_TCBB_Heat_Stress", "heat_stress.txt");
		assertTrue(stdout, stdout.contains("#SIGNIFICANT CCC-BICLUSTERS (AFTER BONFERRONI CORRECTION)= 1\n"));
		// Splitting on newlines must give more than two lines.
		assertTrue(read("HEAT_STRESS_CCC_BICLUSTERS_SORTED_PVALUE.txt").split("\n").length > 2);
		String out = read("HEAT_STRESS_SIGNIFICANT_CCC_BICLUSTERS_SORTED_PVALUE_FILTERED_OVERLAPPING.txt");
		assertTrue(out, out.contains("PATTERN = UDDUUDU\tPVALUE = ") && out.contains("G06\tG07\tG08\tG09\tG10\tG11\tG12\tG13\n"));
	}

	@Test
	public void plantedBiclusterIsFound() throws Exception
	{
		run("Test_TCBB_Synthetic_Planted_Biclusters_02_2008", "1500_Rows_50_Rows_50_Columns.txt");
		String out = read("PLANTED_CCC_BICLUSTERS_SORTED_PVALUE_FILTERED_OVERLAPPING.txt");
		// Columns 21 to 30 are ten columns, matching the ten symbols of the pattern, and the genes
		// are 11 to 20.
		assertTrue(out, out.contains("COLUMNS = 21-30\tPATTERN = UDNUUUUNNU\nGENES =\t11\t12\t13\t14\t15\t16\t17\t18\t19\t20\n"));
	}

	@Test
	public void randomMatrixWithNoPlantedBiclustersRuns() throws Exception
	{
		run("Test_TCBB_Synthetic_No_planted_Biclusters_02_2008", "1500_Rows_50_Rows_50_Columns_NO_PLANTED_BICLUSTERS.txt");
		// Only the file's existence is checked.
		assertTrue(new File(folder.getRoot(), "NO_PLANTED_CCC_BICLUSTERS_SORTED_PVALUE_FILTERED_OVERLAPPING.txt").exists());
	}

	private void assertHistograms() throws Exception
	{
		assertEquals(3, count("SYNTHETIC_MATRIX_Rows_"));
		assertEquals(9, count("SYNTHETIC_MATRIX_HISTOGRAM_INFO_"));
		assertEquals(18, count("SYNTHETIC_MATRIX_HISTOGRAM_"));
		// The histogram file must end with a tab, 1000 and a tab.
		assertTrue(read("SYNTHETIC_MATRIX_HISTOGRAM_3_3.txt").endsWith("\t1000\t"));
	}

	@Test
	public void pValuesOfCCCBiclustersInRandomMatrices() throws Exception
	{
		run("Test_PVALUES");
		assertHistograms();
		assertEquals(5, count("SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_"));
	}

	@Test
	public void pValuesOfCCCBiclustersWithSignChangesInRandomMatrices() throws Exception
	{
		run("Test_PVALUES_SIGN_CHANGES");
		assertHistograms();
		// This prefix also matches files counted by the shorter
		// SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_ prefix.
		assertEquals(3, count("SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_SORTED_PATTERN_"));
	}

	@Test
	public void pValuesOfECCCBiclustersWithSignChangesInRandomMatrices() throws Exception
	{
		run("Test_PVALUES_ERRORS_SIGN_CHANGES");
		assertHistograms();
		assertEquals(4, count("SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_"));
	}
}
