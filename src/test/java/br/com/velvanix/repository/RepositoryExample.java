/*
 * Runs the library end to end from the command line. It boots the Spring application, injects both
 * qualified Repository fields into a plain instance and picks one by the first argument. It then
 * uploads a file, checks for it, downloads it, deletes it and checks again, printing each result.
 */
package br.com.velvanix.repository;

import br.com.velvanix.repository.annotation.RepositoryType;
import br.com.velvanix.repository.annotation.RepositoryType.QualifierType;
import br.com.velvanix.repository.document.DocumentFile;
import br.com.velvanix.repository.document.DocumentFileImpl;
import br.com.velvanix.repository.implementation.Repository;

import java.io.File;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Exemplo de uso da biblioteca: envia um arquivo ao repositório do tipo informado e o lê de volta.
 * 
 * Argumentos: TIPO (LOCAL ou AMAZON_S3) PASTA ARQUIVO, mais as configurações
 * --repository.*.
 */
public class RepositoryExample {

	/** Repositório local. */
	@Autowired
	@RepositoryType(QualifierType.LOCAL)
	private Repository local;

	/** Repositório da AmazonS3. */
	@Autowired
	@RepositoryType(QualifierType.AMAZON_S3)
	private Repository amazonS3;

	public static void main(String[] args) {

		// The try-with-resources closes the Spring context when the run ends, including when a
		// call throws.
		try (ConfigurableApplicationContext context = SpringApplication.run(RepositoryApplication.class, args)) {

			// Only positional arguments are kept and the --repository.* options are dropped, so
			// index 0 is the type, 1 the folder and 2 the file; fewer than three throws
			// IndexOutOfBoundsException.
			List<String> values = context.getBean(ApplicationArguments.class).getNonOptionArgs();
			RepositoryExample example = new RepositoryExample();
			// The example is not a bean, so this call is what fills its @Autowired fields; without
			// it both repositories stay null.
			context.getAutowireCapableBeanFactory().autowireBean(example);

			// valueOf throws IllegalArgumentException for any text that is not a constant name;
			// every constant other than LOCAL selects amazonS3.
			Repository repository = QualifierType.valueOf(values.get(0)) == QualifierType.LOCAL ? example.local
					: example.amazonS3;
			String folder = values.get(1);
			File file = new File(values.get(2));

			// The file's own name becomes the document name, which is why each later call looks it
			// up by file.getName() in the same folder.
			System.out.println("upload: " + repository.upload(DocumentFileImpl.createDocument(folder, file.getName(), file)));
			System.out.println("hasFile: " + repository.hasFile(folder, file.getName()));
			DocumentFile document = repository.download(folder, file.getName());
			System.out.println("download: " + document.getName() + " (" + document.getDocumentInByte().length + " bytes)");
			System.out.println("delete: " + repository.delete(folder, file.getName()));
			System.out.println("hasFile: " + repository.hasFile(folder, file.getName()));
		}
	}

}
